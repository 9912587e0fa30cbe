/*
 * Drives the paywall screen shown by InfoActivity: it binds a SubscriptionView, shows the price of
 * a fixed plan, and reports shown, closed, cancelled, failed and purchased events with the current
 * source. loadSkuDetails fetches all SKU entries, finds the one whose id matches the selected plan
 * and hands its displayed price to the view. purchaseSubscription records the purchase, sends it
 * through SubscriptionPurchaseUseCase and tells the view on success. Both streams are kept in one
 * CompositeDisposable, and errors from either are only logged via SubscriptionErrorLogger.
 */
package app.paywall;

import app.base.BasePresenter;
import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.SkuEntry;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;
import app.common.RxSchedulers;

import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import payment.PaymentCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPresenter extends BasePresenter<SubscriptionView> {

    private final PaywallAnalyticsTracker analytics;
    /**
     * Fixed at construction to MenSixMonthTrial; nothing in this class changes it, so both the
     * shown price and the period passed to the view come from this plan.
     */
    private final Product.SubscriptionProduct.MenSixMonthTrial selectedPeriod;
    private final SubscriptionPurchaseUseCase sendSubscriptionUseCase;
    private final PurchasesUseCase getAllSkuDetailsUseCase;
    private final PaymentCallback remoteLogger;
    /**
     * Stays 2 from the constructor until bindView stores the caller's source, so events tracked
     * before binding use the source 2 family.
     */
    private int source;
    private final CompositeDisposable disposables;

    public SubscriptionPresenter(
            PaywallAnalyticsTracker analytics,
            SubscriptionPurchaseUseCase sendSubscriptionUseCase,
            PaymentCallback remoteLogger,
            PurchasesUseCase getAllSkuDetailsUseCase
    ) {
        super();
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(sendSubscriptionUseCase, "sendSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        Intrinsics.checkNotNullParameter(getAllSkuDetailsUseCase, "getAllSkuDetailsUseCase");
        this.analytics = analytics;
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.remoteLogger = remoteLogger;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
        this.disposables = new CompositeDisposable();
        this.source = 2;
        this.selectedPeriod = Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE;
    }

    public final void onTwoOptionCloseClicked() {
        analytics.trackPaywallClosed(this.source);
    }

    /** The name InfoActivity calls when its screen closes. */
    public final void onCloseClicked() {
        onTwoOptionCloseClicked();
    }

    /** InfoActivity's continue button: the view is shown the selected period, which it buys. */
    public final void onContinueClicked() {
        showSelectedPeriod();
    }

    @Override
    public void unbindView() {
        // The view reference is cleared before the base class unbinds, so callbacks from streams
        // still pending find no view and skip their updates.
        setView(null);
        super.unbindView();
    }

    /**
     * Binds the view to the presenter and remembers the paywall source.
     *
     * @param view   view to bind
     * @param source Paywall source
     */
    public final void bindView(SubscriptionView view, int source) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        // Both the base class and setView receive the view; the null checks on getView elsewhere
        // cover the time before binding and after unbindView.
        setView(view);
        this.source = source;
    }

    public final void showSelectedPeriod() {
        SubscriptionView subscriptionView = getView();
        if (subscriptionView != null) {
            subscriptionView.showSelectedPeriod(selectedPeriod);
        }
    }

    public final void onSubscriptionCancelled(String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");

        analytics.trackSubscriptionCancelled(subscriptionId, this.source);
    }

    public final void onSubscriptionFailed(String subscriptionId, Throwable error) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        Intrinsics.checkNotNullParameter(error, "error");

        analytics.trackSubscriptionFailed(subscriptionId, this.source);
        // Besides the analytics event, the error itself goes to remoteLogger.
        remoteLogger.onError(error);
    }

    public final void loadSkuDetails() {
        analytics.trackPaywallShown(this.source);
        CompositeDisposable disposables = this.disposables;
        // Results are switched to the main thread scheduler before the consumer touches the view.
        final Single<List<SkuEntry>> skuEntryList = getAllSkuDetailsUseCase.getAllSkuDetails().observeOn(RxSchedulers.INSTANCE.mainThreadScheduler());

        final Function1<List<SkuEntry>, Unit> skuEntriesConsumer = new Function1<List<SkuEntry>, Unit>() {
            @Override
            public Unit invoke(List<SkuEntry> skuEntries) {
                Intrinsics.checkNotNullExpressionValue(skuEntries, "skuEntries");

                // Takes the first entry whose id equals the selected plan's id; with entries for
                // two plans, only the matching one's displayed price is shown and the loop stops
                // there.
                for (SkuEntry skuEntry: skuEntries) {
                    if (Intrinsics.areEqual(skuEntry.getId(), selectedPeriod.getId())) {
                        final SubscriptionView view = getView();

                        if (view != null) {
                            view.showPrice(skuEntry.getDisplayedPrice());
                        }

                        return Unit.INSTANCE;
                    }
                }

                // With no matching entry, this exception thrown inside doOnSuccess becomes the
                // stream's error, which the subscriber below hands to SubscriptionErrorLogger.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        };

        // The success callback is empty because doOnSuccess already updated the view; the
        // disposable is kept in disposables.
        disposables.add(skuEntryList.doOnSuccess(obj -> invokeSkuResult(skuEntriesConsumer, obj)).subscribe(
                obj -> { },
                error -> invokeSubscriptionError(SubscriptionErrorLogger.INSTANCE, error)));
    }

    /**
     * Calls after successful purchase to notify server about transaction
     *
     * @param purchase Purchase to handle
     */
    public final void purchaseSubscription(Purchase2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // The purchase is tracked before the server call, so the analytics event is sent even if
        // the request below fails.
        this.analytics.trackSubscriptionPurchased(purchase.getId(), this.source);
        // The request model is set first and prepareCompletable is called after it; its arguments
        // run id, orderId, token, time.
        this.sendSubscriptionUseCase.setSubscriptionRequestModel(new SubscriptionRequestModel(
                        purchase.getId(),
                        purchase.getOrderId(),
                        purchase.getToken(),
                        purchase.getTime()
        ));

        CompositeDisposable disposables = this.disposables;
        final Single<SubscriptionResponse> subscription = sendSubscriptionUseCase.prepareCompletable();

        final Function1<SubscriptionResponse, Unit> subscriptionSuccessConsumer = new Function1<SubscriptionResponse, Unit>() {
            @Override
            public Unit invoke(SubscriptionResponse it) {
                final SubscriptionView view = getView();

                // The view may have been unbound before the server answered, in which case the
                // success is dropped silently.
                if (view != null) {
                    view.onPurchaseSuccess();
                }

                return Unit.INSTANCE;
            }
        };

        // Server errors are only logged; the view is not told, and onSubscriptionFailed is not
        // called from here.
        final Function1 errorLogger = SubscriptionErrorLogger.INSTANCE;

        disposables.add(subscription.subscribe(
                obj -> invokeSubscriptionSuccess(subscriptionSuccessConsumer, obj),
                obj -> invokeSubscriptionError(errorLogger, obj)));
    }

    private static final void invokeSkuResult(Function1 consumer, Object obj) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(obj);
    }

    private static final void invokeSubscriptionSuccess(Function1 consumer, Object obj) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(obj);
    }

    private static final void invokeSubscriptionError(Function1 consumer, Object obj) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(obj);
    }
}
