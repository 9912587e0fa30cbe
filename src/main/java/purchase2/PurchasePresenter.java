package purchase2;

import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import app.base.BasePresenter;
import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.PurchaseState;
import app.billing3.SkuEntry;
import app.common.RxSchedulers;

import io.reactivex.x_2;

import java.util.List;
import java.util.NoSuchElementException;

import kl.b_2;

import nl.g_2;

import payment.PaymentCallback;

import app.billing5.BasePurchaseUseCase;
import app.billing5.InAppPurchaseUseCase;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;

import wm.k_2;

/**
 * Presenter responsible for handling purchase flow
 */
public final class PurchasePresenter extends BasePresenter<PurchaseView> {
    /**
     * Product, subscription and screen events all go through this wrapper; the method names used
     * here do not always match the event each one logs.
     */
    private final SubscriptionAnalytics analytics;

    private final SubscriptionPurchaseUseCase sendSubscriptionUseCase;
    private final InAppPurchaseUseCase sendInAppProductUseCase;

    private final BasePurchaseUseCase validateSubscriptionUseCase;

    private final PaymentCallback remoteLogger;

    private final PurchasesUseCase getAllSkuDetailsUseCase;

    /**
     * Holds the subscriptions from the buy and validation flows so that unbindView can call d() on
     * all of them at once.
     */
    private kl.a_2 disposables = new kl.a_2();

    public PurchasePresenter(SubscriptionAnalytics analytics, SubscriptionPurchaseUseCase sendSubscriptionUseCase, InAppPurchaseUseCase sendInAppProductUseCase, BasePurchaseUseCase validateSubscriptionUseCase, PaymentCallback remoteLogger, PurchasesUseCase getAllSkuDetailsUseCase) {
        this.analytics = analytics;
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.sendInAppProductUseCase = sendInAppProductUseCase;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
        this.remoteLogger = remoteLogger;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
    }

    /**
     * Pending handler for validateSubscription: it turns the loading indicator on, but only if a
     * view is bound.
     */
    final class ShowValidationLoadingAction extends wm.l_2 implements vm.l_2 {
        ShowValidationLoadingAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((b_2) obj);
            return lm.x_2.a;
        }

        public final void invoke(b_2 disposable) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.setLoading(true);
            }
        }
    }

    final class ValidationStateAction extends wm.l_2 implements vm.l_2 {
        ValidationStateAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PurchaseState) obj);
            return lm.x_2.a;
        }

        /**
         * ProductPurchase is checked first, so a state that matches both checks shows the lifetime
         * plan, not the monthly one.
         */
        public final void invoke(PurchaseState state) {
            if (state instanceof PurchaseState.Purchased.ProductPurchase) {
                PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
                if (view != null) {
                    view.showLifetimePlan();
                    return;
                }
                return;
            }
            if (state instanceof PurchaseState.Purchased) {
                PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
                if (view != null) {
                    view.showMonthlyPlan();
                    return;
                }
                return;
            }
            // Any other state triggers a SKU reload so the plan choices can be shown instead.
            PurchasePresenter.reloadSkuDetails(PurchasePresenter.this);
        }
    }

    final class SkuListAction extends wm.l_2 implements vm.l_2 {
        SkuListAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List<SkuEntry>) obj);
            return lm.x_2.a;
        }

        /**
         * All three products must be in the list. A missing id throws NoSuchElementException, and
         * the search order is lifetime, then monthly, then six-month.
         */
        public final void invoke(List<SkuEntry> data) {
            Product.LifetimeProduct lifetimeProduct = Product.LifetimeProduct.MenLifetime.INSTANCE;

            Product.SubscriptionProduct menMonthlyProduct = Product.SubscriptionProduct.MenMonthlyTrial3d.INSTANCE;

            Product.SubscriptionProduct menSixMonthProduct = Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE;

            // Example: with entries for lifetime and monthly but not six-month, no plans are shown
            // and the innermost throw fires. For each product, the first entry whose id satisfies
            // k_2.b is used.
            for (SkuEntry lifetime : data) {
                if (k_2.b(lifetime.getId(), lifetimeProduct.getId())) {
                    for (SkuEntry monthly : data) {
                        if (k_2.b(monthly.getId(), menMonthlyProduct.getId())) {
                            for (SkuEntry sixMonth : data) {
                                if (k_2.b(sixMonth.getId(), menSixMonthProduct.getId())) {
                                    PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
                                    if (view != null) {
                                        view.showPlans(lifetime.getDisplayedPrice(), lifetimeProduct, monthly.getDisplayedPrice(), menMonthlyProduct, sixMonth.getDisplayedPrice(), menSixMonthProduct);
                                    }
                                    return;
                                }
                            }
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                    }
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }

    /**
     * The inner action classes reach the bound view through this accessor; the result is null when
     * no view is bound.
     */
    public static final PurchaseView viewOf(PurchasePresenter purchasePresenter) {
        return purchasePresenter.getView();
    }

    /**
     * Lets the inner action classes start a SKU reload.
     */
    public static final void reloadSkuDetails(PurchasePresenter purchasePresenter) {
        purchasePresenter.loadSkuDetails();
    }

    final class ShowLoadingAction extends wm.l_2 implements vm.l_2 {
        ShowLoadingAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((b_2) obj);
            return lm.x_2.a;
        }

        public final void invoke(b_2 disposable) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.setLoading(true);
            }
        }
    }

    /**
     * Sends an in-app purchase to the backend, stamped with the current time. Success opens
     * congrats, and onInAppFinished turns loading off. Errors go only to BuyErrorLogger, so the
     * view is never told about a failure.
     */
    private final void buyInAppProduct(Purchase2 purchase) {
        // Argument order here is id, token, order id, time.
        this.sendInAppProductUseCase.setInAppProductRequestModel(new InAppProductRequestModel(purchase.getId(), purchase.getToken(), purchase.getOrderId(), System.currentTimeMillis()));
        kl.a_2 compositeDisposable = this.disposables;
        x_2 source = this.sendInAppProductUseCase.prepareCompletable();
        vm.l_2 showLoading = new ShowLoadingAction();
        PurchasePresenter presenter = this;
        x_2 source2 = source.j(value -> handleInAppPending(showLoading, value)).h(() -> onInAppFinished(presenter));
        vm.l_2 responseAction = new InAppResponseAction();
        g_2 onSuccess = value -> handleInAppResponse(responseAction, value);
        vm.l_2 onError = BuyErrorLogger.INSTANCE;

        compositeDisposable.c(source2.B(onSuccess, value -> handleInAppError(onError, value)));
    }

    private static final void handleInAppResponse(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    private static final void handleInAppError(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    final class SubscriptionResponseAction extends wm.l_2 implements vm.l_2 {
        SubscriptionResponseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((SubscriptionResponse) obj);
            return lm.x_2.a;
        }

        public final void invoke(SubscriptionResponse response) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.openCongrats();
            }
        }
    }

    final class ShowSubscriptionLoadingAction extends wm.l_2 implements vm.l_2 {
        ShowSubscriptionLoadingAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((b_2) obj);
            return lm.x_2.a;
        }

        public final void invoke(b_2 disposable) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.setLoading(true);
            }
        }
    }

    final class InAppResponseAction extends wm.l_2 implements vm.l_2 {
        InAppResponseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((InAppProductResponse) obj);
            return lm.x_2.a;
        }

        public final void invoke(InAppProductResponse response) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.openCongrats();
            }
        }
    }

    private static final void handleInAppPending(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    /**
     * Called from the chained handler to turn loading off; it is a no-op once the view is gone.
     */
    private static final void onInAppFinished(PurchasePresenter presenter) {
        PurchaseView view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
    }

    /**
     * Same flow as buyInAppProduct, but using the subscription use case and
     * SubscriptionBuyErrorLogger.
     */
    private final void buySubscription(Purchase2 purchase) {
        SubscriptionPurchaseUseCase subscriptionPurchaseUseCase = this.sendSubscriptionUseCase;
        String id = purchase.getId();
        String token = purchase.getToken();
        String orderId = purchase.getOrderId();
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the in-app model, this one takes the order id before the token.
        subscriptionPurchaseUseCase.setSubscriptionRequestModel(new SubscriptionRequestModel(id, orderId, token, currentTimeMillis));

        kl.a_2 compositeDisposable = this.disposables;
        x_2 source = this.sendSubscriptionUseCase.prepareCompletable();
        vm.l_2 showLoading = new ShowSubscriptionLoadingAction();
        PurchasePresenter presenter = this;

        x_2 source2 = source.j(value -> handleSubscriptionPending(showLoading, value)).h(() -> onSubscriptionFinished(presenter));
        vm.l_2 responseAction = new SubscriptionResponseAction();
        g_2 onSuccess = value -> handleSubscriptionResponse(responseAction, value);
        vm.l_2 onError = SubscriptionBuyErrorLogger.INSTANCE;

        compositeDisposable.c(source2.B(onSuccess, value -> handleSubscriptionError(onError, value)));
    }

    private static final void handleSubscriptionPending(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    private static final void onSubscriptionFinished(PurchasePresenter presenter) {
        PurchaseView view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
    }

    private static final void handleSubscriptionResponse(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    private static final void handleSubscriptionError(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    /**
     * The main-thread scheduler is passed to u because SkuListAction updates the view. This
     * subscription is not added to the shared container.
     */
    private final void loadSkuDetails() {
        x_2 source = this.getAllSkuDetailsUseCase.prepareCompletable().u(RxSchedulers.instance.mainThreadScheduler());
        vm.l_2 skuListAction = new SkuListAction();
        source.k(value -> handleSkuList(skuListAction, value)).z();
    }

    private static final void handleSkuList(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    /**
     * Asks the backend for the current purchase state. A purchased state shows the matching plan,
     * and any other state reloads the SKU list. Errors are only logged.
     */
    public final void validateSubscription() {
        kl.a_2 compositeDisposable = this.disposables;
        x_2 source = this.validateSubscriptionUseCase.prepareCompletable();
        vm.l_2 showLoading = new ShowValidationLoadingAction();
        PurchasePresenter presenter = this;
        x_2 source2 = source.j(value -> handleValidationPending(showLoading, value)).h(() -> onValidationFinished(presenter));
        vm.l_2 validationStateAction = new ValidationStateAction();
        g_2 onSuccess = value -> handleValidationState(validationStateAction, value);
        vm.l_2 onError = ValidationErrorLogger.INSTANCE;

        compositeDisposable.c(source2.B(onSuccess, value -> handleValidationError(onError, value)));
    }

    private static final void handleValidationPending(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    private static final void onValidationFinished(PurchasePresenter presenter) {
        PurchaseView view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
    }

    private static final void handleValidationState(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    private static final void handleValidationError(vm.l_2 function, Object value) {
        function.invoke(value);
    }

    /**
     * d() runs on the shared container before unbinding, while a view may still be bound.
     */
    @Override
    public void unbindView() {
        this.disposables.d();
        super.unbindView();
    }

    /**
     * Logs the select-tap event through trackSubscriptionCancelled.
     */
    public final void trackSubscriptionStart(String subsId) {
        this.analytics.trackSubscriptionCancelled(subsId);
    }

    /**
     * Logs the close-tap event, then closes the screen if a view is bound.
     */
    public final void onPurchaseCanceled() {
        this.analytics.trackPaywallOpened();
        PurchaseView view = getView();
        if (view != null) {
            view.closeScreen();
        }
    }

    /**
     * Logs the confirmation-refuse event through trackSubscriptionSelected.
     */
    public final void trackSubscriptionEnd(String subsId) {
        this.analytics.trackSubscriptionSelected(subsId);
    }

    /**
     * Records the fail event and passes the error to the remote logger; the view is left
     * unchanged.
     */
    public final void onPurchaseFailed(String subsId, Throwable error) {
        this.analytics.trackSubscriptionExpired(subsId);
        this.remoteLogger.onError(error);
    }

    /**
     * Completion is tracked before dispatch, so it is logged for every type, even ones that send
     * nothing to the backend.
     */
    public final void handlePurchase(Purchase2 purchase) {
        this.analytics.trackPurchaseCompleted(purchase.getId());
        switch (purchase.getType()) {
            case INAPP:
                buyInAppProduct(purchase);
                return;
            case SUBSCRIPTION:
                buySubscription(purchase);
                return;
            default:
                return;
        }
    }

    public final void trackScreenOpened() {
        this.analytics.trackSubscriptionsOpened();
    }
}
