/*
 * Drives the expired-subscription screen: it applies one of three fixed products when the user
 * picks a plan, loads their displayed prices, reports finished purchases to the server and logs
 * each step through ExpiredSubscriptionAnalytics with the sale type "expired". Plan selection
 * writes the product id into the shared SubscriptionVM, and later callbacks read it back from
 * there. So the id reported on purchase, dismissal or error is the one from the most recent
 * selection. Every Rx subscription goes into one CompositeDisposable that unbindView clears, and
 * every view call is skipped when no view is bound.
 */
package app.expiredsubscription;

import app.base.BasePresenter;
import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.SkuEntry;
import app.billing5.InAppPurchaseUseCase;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;
import app.common.RxSchedulers;
import app.log.LogFacade;
import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import java.util.NoSuchElementException;
import payment.PaymentCallback;
import viewmodel.SubscriptionVM;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiredSubscriptionPresenter extends BasePresenter<ExpiredSubscriptionView> {

    private final SubscriptionPurchaseUseCase subscriptionUseCase;
    private final InAppPurchaseUseCase inAppProductUseCase;
    private final ExpiredSubscriptionAnalytics analytics;
    private final SubscriptionVM subscriptionVM;
    private final PaymentCallback remoteLogger;
    private final PurchasesUseCase skuDetailsUseCase;

    /**
     * unbindView uses clear rather than dispose, so this container stays usable and subscriptions
     * added after a later bind are still tracked.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The three products offered on the screen; loadSkuDetails looks up a price for each by id,
     * and the plan-selection methods apply one of them.
     */
    private final Product.LifetimeProduct.MenLifetime skuPrimary = Product.LifetimeProduct.MenLifetime.INSTANCE;
    private final Product.SubscriptionProduct.MenMonthlyTrial3d skuSecondary = Product.SubscriptionProduct.MenMonthlyTrial3d.INSTANCE;
    private final Product.SubscriptionProduct.MenSixMonthTrial skuTertiary = Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE;

    public ExpiredSubscriptionPresenter(SubscriptionPurchaseUseCase subscriptionUseCase, InAppPurchaseUseCase inAppProductUseCase, ExpiredSubscriptionAnalytics analytics, SubscriptionVM subscriptionVM, PaymentCallback remoteLogger, PurchasesUseCase skuDetailsUseCase) {
        Intrinsics.checkNotNullParameter(subscriptionUseCase, "sendSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(inAppProductUseCase, "sendInAppProductUseCase");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(subscriptionVM, "subscriptionVM");
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        Intrinsics.checkNotNullParameter(skuDetailsUseCase, "getAllSkuDetailsUseCase");
        this.subscriptionUseCase = subscriptionUseCase;
        this.inAppProductUseCase = inAppProductUseCase;
        this.analytics = analytics;
        this.subscriptionVM = subscriptionVM;
        this.remoteLogger = remoteLogger;
        this.skuDetailsUseCase = skuDetailsUseCase;
    }

    // Отправляет информацию о подписке на сервер и сообщает view об успехе
    private void sendSubscriptionPurchase(Purchase2 purchase) {
        subscriptionUseCase.setSubscriptionRequestModel(
                new SubscriptionRequestModel(
                        purchase.getId(),
                        purchase.getOrderId(),
                        purchase.getToken(),
                        purchase.getTime()
                )
        );
        // A failure only goes to SubscriptionPurchaseErrorLogger; the view is not told and no
        // analytics event is sent from here.
        disposables.add(subscriptionUseCase.prepareCompletable()
                .subscribe(
                        response -> {
                            // The success message carries the product id held in subscriptionVM,
                            // that is, the last selected plan, not an id read from the purchase.
                            ExpiredSubscriptionView view = getView();
                            if (view != null) {
                                view.showSubscriptionSuccess(subscriptionVM.getProductId());
                            }
                        },
                        error -> SubscriptionPurchaseErrorLogger.INSTANCE.invoke(error)
                ));
    }

    /**
     * Same flow as sendSubscriptionPurchase for one-time products, using the in-app use case and
     * InAppPurchaseErrorLogger; here the request model receives the token before the order id.
     */
    private void sendInAppPurchase(Purchase2 purchase) {
        inAppProductUseCase.setInAppProductRequestModel(
                new InAppProductRequestModel(
                        purchase.getId(),
                        purchase.getToken(),
                        purchase.getOrderId(),
                        purchase.getTime()
                )
        );
        disposables.add(inAppProductUseCase.prepareCompletable()
                .subscribe(
                        response -> {
                            ExpiredSubscriptionView view = getView();
                            if (view != null) {
                                view.showSubscriptionSuccess(subscriptionVM.getProductId());
                            }
                        },
                        error -> InAppPurchaseErrorLogger.INSTANCE.invoke(error)
                ));
    }

    @Override
    public void unbindView() {
        disposables.clear();
        super.unbindView();
    }

    public final void handlePurchase(Purchase2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");

        // Only the branch matching the purchase type contacts the server.
        switch (purchase.getType()) {
            case SUBSCRIPTION:
                sendSubscriptionPurchase(purchase);
                break;

            case INAPP:
                sendInAppPurchase(purchase);
                break;
        }

        // logSaleCancelled records a SaleConfirmationSuccessEvent; it is logged on every call,
        // whether or not the server request later succeeds.
        analytics.logSaleCancelled(
                "expired",
                subscriptionVM.getProductId()
        );
    }

    /**
     * applyPlan runs before the view call, so the view receives the newly stored product id.
     */
    public final void onTertiaryPlanSelected() {
        applyPlan(skuTertiary);

        ExpiredSubscriptionView view = getView();
        if (view != null) {
            view.showPlanSelected(subscriptionVM.getProductId());
        }
    }

    /**
     * The lifetime product is the only one whose selection calls showPrimaryPlan instead of
     * showPlanSelected.
     */
    public final void onPrimaryPlanSelected() {
        applyPlan(skuPrimary);

        ExpiredSubscriptionView view = getView();
        if (view != null) {
            view.showPrimaryPlan(subscriptionVM.getProductId());
        }
    }

    public final void onSecondaryPlanSelected() {
        applyPlan(skuSecondary);

        ExpiredSubscriptionView view = getView();
        if (view != null) {
            view.showPlanSelected(subscriptionVM.getProductId());
        }
    }

    /**
     * The click handlers are aliases: lifetime maps to the primary, monthly to the secondary and
     * six-month to the tertiary plan.
     */
    public final void onLifetimeSubscriptionClicked() {
        onPrimaryPlanSelected();
    }

    public final void onMonthlySubscriptionClicked() {
        onSecondaryPlanSelected();
    }

    public final void onSixMonthSubscriptionClicked() {
        onTertiaryPlanSelected();
    }

    /**
     * logSaleStarted records a SaleConfirmationRefuseEvent for the currently selected product id.
     */
    public final void onDismissed() {
        analytics.logSaleStarted(
                "expired",
                subscriptionVM.getProductId()
        );
    }

    /**
     * Logs a SaleConfirmationFailEvent and then passes the error to the payment callback; nothing
     * is shown to the view.
     */
    public final void onPurchaseError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        analytics.logSaleFailed(
                "expired",
                subscriptionVM.getProductId()
        );

        remoteLogger.onError(error);
    }

    /**
     * observeOn comes before doOnSuccess, so the lookup and the view update both run on the main
     * thread.
     */
    public final void loadSkuDetails() {
        disposables.add(
                skuDetailsUseCase.prepareCompletable()
                        .observeOn(RxSchedulers.Companion.mainThreadScheduler())
                        .doOnSuccess(skuEntries -> {
                            // Each of the three products must appear in the list by id, and the
                            // first match wins. A missing one throws NoSuchElementException, which
                            // RxJava delivers to the error handler. The view then gets no prices
                            // at all, and only "Could not load prices" is logged.
                            SkuEntry primarySkuEntry = null;
                            for (SkuEntry entry : skuEntries) {
                                if (Intrinsics.areEqual(entry.getId(), skuPrimary.getId())) {
                                    primarySkuEntry = entry;
                                    break;
                                }
                            }
                            if (primarySkuEntry == null) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }

                            SkuEntry secondarySkuEntry = null;
                            for (SkuEntry entry : skuEntries) {
                                if (Intrinsics.areEqual(entry.getId(), skuSecondary.getId())) {
                                    secondarySkuEntry = entry;
                                    break;
                                }
                            }
                            if (secondarySkuEntry == null) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }

                            SkuEntry tertiarySkuEntry = null;
                            for (SkuEntry entry : skuEntries) {
                                if (Intrinsics.areEqual(entry.getId(), skuTertiary.getId())) {
                                    tertiarySkuEntry = entry;
                                    break;
                                }
                            }
                            if (tertiarySkuEntry == null) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }

                            ExpiredSubscriptionView view = getView();
                            if (view != null) {
                                view.showSkuPrices(
                                        primarySkuEntry.getDisplayedPrice(),
                                        secondarySkuEntry.getDisplayedPrice(),
                                        tertiarySkuEntry.getDisplayedPrice()
                                );
                            }
                        })
                        .subscribe(skuEntries -> { }, error -> LogFacade.logMessageWithThrowable(error, "Could not load prices"))
        );
    }

    /**
     * Stores the product id and its price as text in the shared SubscriptionVM, then records a
     * SaleScreenSelectTapEvent for that id.
     */
    private void applyPlan(Product product) {
        subscriptionVM.setProductId(product.getId());
        subscriptionVM.setPrice(String.valueOf(product.getPrice()));

        analytics.logSaleCompleted(
                "expired",
                product.getId()
        );
    }
}
