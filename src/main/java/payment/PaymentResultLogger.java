package payment;

import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import network.NetworkStatus;

import wm.g_2;
import wm.k_2;

/**
 * Reports failures to Crashlytics and co.a_2, and logs successful payments by id at info level.
 */
public final class PaymentResultLogger implements PaymentCallback {
    public static final Companion Companion = new Companion(null);
    private final NetworkStatus connectivityManager;

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }

    public PaymentResultLogger(NetworkStatus connectivityManager) {
        k_2.g(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onError(Throwable throwable) {
        k_2.g(throwable, "throwable");
        FirebaseCrashlytics.getInstance().recordException(throwable);
        co.a_2.a.c(throwable);
    }

    @Override
    public void onProductSucceeded(InAppProductResponse inAppProductResponse) {
        k_2.g(inAppProductResponse, "inAppProductResponse");
        LogUtils.logWithLevel(1, "PaymentSucceedProduct @ " + inAppProductResponse.getId());
    }

    @Override
    public void onSubscriptionSucceeded(SubscriptionResponse subscriptionResponse) {
        k_2.g(subscriptionResponse, "subscriptionResponse");
        LogUtils.logWithLevel(1, "PaymentSucceedSubscription @ " + subscriptionResponse.getId());
    }
}
