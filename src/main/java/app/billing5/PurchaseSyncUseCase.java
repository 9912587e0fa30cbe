/*
 * Syncs the first locally known purchase with the server as a Completable. buildUseCaseCompletable
 * loads the purchase list from BillingRepository, takes its first entry, and sends an in-app or a
 * subscription details request depending on its type, with retries decided by the authorization
 * handler. A successful response is routed through InAppProductConsumer or SubscriptionConsumer
 * into handleInAppProduct or handleSubscriptionResponse. Those report the payment to analytics and
 * the remote logger at most once, guarded by flags stored in AppPreferences.
 */
package app.billing5;

import analytics2.PaymentEventTracker;
import app.billing.repository.BillingRepository;
import app.billing3.Purchase2;
import app.prefs.AppPreferences;
import app.retry.UnauthorizedRetryHandler;
import app.rx.observer.BaseCompletableUseCase;
import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import payment.PaymentCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSyncUseCase extends BaseCompletableUseCase {

    private final BillingRepository purchasesRepository;
    private final UnauthorizedRetryHandler authorizationErrorHandler;
    private final AppPreferences preference;
    private final PaymentEventTracker paymentAnalytics;
    private final PaymentCallback remoteLogger;

    public PurchaseSyncUseCase(
            BillingRepository purchasesRepository,
            UnauthorizedRetryHandler authorizationErrorHandler,
            AppPreferences preference,
            PaymentEventTracker paymentAnalytics,
            PaymentCallback remoteLogger
    ) {
        super();
        Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(authorizationErrorHandler, "authorizationErrorHandler");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(paymentAnalytics, "paymentAnalytics");
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        this.purchasesRepository = purchasesRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
        this.preference = preference;
        this.paymentAnalytics = paymentAnalytics;
        this.remoteLogger = remoteLogger;
    }

    private static final CompletableSource invokeMapper(Function1 mapper, Object obj) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CompletableSource) mapper.invoke(obj);
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        // Nothing runs until the returned Completable is subscribed; the loaded list then drives
        // the flatMap below.
        Single<List<Purchase2>> purchases = purchasesRepository.loadInAppProducts();

        Function1<List<Purchase2>, CompletableSource> purchaseListMapper = new Function1<List<Purchase2>, CompletableSource>() {
            @Override
            public CompletableSource invoke(List<Purchase2> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // No stored purchases means nothing to sync, so the result just completes.
                if (it.isEmpty()) {
                    return Completable.complete();
                } else {
                    // Only the first purchase is synced; any others in the list are ignored.
                    final Purchase2 purchase = it.get(0);
                    switch (purchase.getType()) {
                        case INAPP:
                            // The in-app request takes id, token, orderId, time, while the
                            // subscription request below takes id, orderId, token, time; each
                            // order must match its constructor. Whether a failure is retried is
                            // left to authorizationErrorHandler.
                            final Single<InAppProductResponse> inAppSingle = purchasesRepository
                                    .queryInAppProductDetails(new InAppProductRequestModel(purchase.getId(), purchase.getToken(), purchase.getOrderId(), purchase.getTime()))
                                    .retryWhen(authorizationErrorHandler);

                            final Function1<InAppProductResponse, Unit> consumer = new InAppProductConsumer(PurchaseSyncUseCase.this);
                            // doOnSuccess runs the handler for its side effects, then
                            // ignoreElement drops the response so the result is a plain
                            // Completable.
                            return inAppSingle.doOnSuccess(obj -> invokeInAppConsumer(consumer, obj)).ignoreElement();

                        case SUBSCRIPTION:
                            final Single<SubscriptionResponse> subscriptionSingle = purchasesRepository
                                    .querySubscriptionDetails(new SubscriptionRequestModel(purchase.getId(), purchase.getOrderId(), purchase.getToken(), purchase.getTime()))
                                    .retryWhen(authorizationErrorHandler);

                            final Function1<SubscriptionResponse, Unit> consumer2 = new SubscriptionConsumer(PurchaseSyncUseCase.this);
                            return subscriptionSingle.doOnSuccess(obj -> invokeSubscriptionConsumer(consumer2, obj)).ignoreElement();
                        default:
                            break;
                    }
                    // Reached for any type other than INAPP or SUBSCRIPTION; the sync then ends
                    // with this error instead of completing.
                    return Completable.error(new IllegalArgumentException("Unknown purchase type"));
                }
            }

            private void invokeInAppConsumer(Function1 consumer, Object obj) {
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(obj);
            }

            private void invokeSubscriptionConsumer(Function1 consumer2, Object obj) {
                Intrinsics.checkNotNullParameter(consumer2, "$tmp0");
                consumer2.invoke(obj);
            }
        };
        // flatMapCompletable turns the loaded list into the Completable chosen by the mapper; an
        // error while loading passes straight through as this Completable's error.
        Completable completable = purchases.flatMapCompletable(obj -> invokeMapper(purchaseListMapper, obj));
        Intrinsics.checkNotNullExpressionValue(completable, "override fun buildUseCas\u2026    }\n            }\n    }");
        return completable;
    }

    final void handleInAppProduct(InAppProductResponse it) {
        // The flag is set right after tracking, so repeated syncs report an in-app payment once;
        // the remote logger is called only in the same guarded branch.
        if (!preference.isProductPaidEventSent()) {
            paymentAnalytics.trackProduct();
            preference.setProductPaidEventSent(true);
            remoteLogger.onProductSucceeded(it);
        }
    }

    /**
     * A status of exactly 1 is the only value that passes; every other status counts as not
     * active.
     */
    private final boolean isActiveSubscription(SubscriptionResponse response) {
        return response.getStatus() == 1;
    }

    final void handleSubscriptionResponse(SubscriptionResponse response) {
        // Null responses and an already-set flag are skipped; an inactive subscription leaves the
        // flag unset, so a later sync that sees status 1 can still report it.
        if (!preference.isSubscriptionPaidEventSent() && response != null) {
            if (isActiveSubscription(response)) {
                paymentAnalytics.trackSubscription();
                preference.setSubscriptionPaidEventSent(true);
                remoteLogger.onSubscriptionSucceeded(response);
            }
        }
    }
}
