/*
 * Acts as a PaymentCallback whose three methods only record what happened and return nothing, so
 * they neither retry nor change the payment result. The success paths build a message from the
 * response id and hand it to LogUtils.
 */
package payment;

import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import network.NetworkStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Reports failures to Crashlytics and Timber, and logs successful payments by id at info level.
 */
public final class PaymentResultLogger implements PaymentCallback {
    public static final Companion Companion = new Companion(null);
    private final NetworkStatus connectivityManager;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PaymentResultLogger(NetworkStatus connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Crashlytics records the throwable as a non-fatal report, then Timber logs the same
        // throwable at error level; neither rethrows, so callers continue after onError.
        FirebaseCrashlytics.getInstance().recordException(throwable);
        Timber.Forest.e(throwable);
    }

    @Override
    public void onProductSucceeded(InAppProductResponse inAppProductResponse) {
        Intrinsics.checkNotNullParameter(inAppProductResponse, "inAppProductResponse");
        // Level 1 makes LogUtils log at info with an "Info: " prefix; for id 42 the line reads
        // "Info: PaymentSucceedProduct @ 42 with version code: 142".
        LogUtils.logWithLevel(1, "PaymentSucceedProduct @ " + inAppProductResponse.getId());
    }

    @Override
    public void onSubscriptionSucceeded(SubscriptionResponse subscriptionResponse) {
        Intrinsics.checkNotNullParameter(subscriptionResponse, "subscriptionResponse");
        // Same path as the product case, tagged PaymentSucceedSubscription.
        LogUtils.logWithLevel(1, "PaymentSucceedSubscription @ " + subscriptionResponse.getId());
    }
}
