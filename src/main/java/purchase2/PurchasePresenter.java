/*
 * Drives the subscription screen in three flows. handlePurchase reports a sale to analytics, then
 * sends the store purchase to the in-app or subscription use case chosen by its type.
 * validateSubscription asks which plan is already owned and either shows it or falls back to
 * loadSkuDetails, which turns the store's SKU list into three plan prices. The buy and validation
 * requests turn loading on when subscribed and off in doFinally, and they share one
 * CompositeDisposable that unbindView clears. Results reach the view through small Function1
 * action classes wrapped by static helpers into RxJava callbacks, and each view call is skipped
 * when getView returns null.
 */
package purchase2;

import app.log.LogFacade;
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

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import payment.PaymentCallback;

import app.billing5.BasePurchaseUseCase;
import app.billing5.InAppPurchaseUseCase;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;

/**
 * Presenter responsible for handling purchase flow
 */
public final class PurchasePresenter extends BasePresenter<PurchaseView> {
    /**
     * Receives each analytics call; its trackPurchaseCompleted also runs a local purchase use case
     * rather than only logging an event.
     */
    private final SubscriptionAnalytics analytics;

    /**
     * Both send use cases get their request model through a setter, which this class calls before
     * prepareCompletable builds the Single.
     */
    private final SubscriptionPurchaseUseCase sendSubscriptionUseCase;
    private final InAppPurchaseUseCase sendInAppProductUseCase;

    /**
     * Yields the PurchaseState that validateSubscription maps either to a plan on screen or to a
     * price reload.
     */
    private final BasePurchaseUseCase validateSubscriptionUseCase;

    /**
     * Gets the Throwable of each failed purchase reported through onPurchaseFailed.
     */
    private final PaymentCallback remoteLogger;

    /**
     * Supplies the SkuEntry list that loadSkuDetails hands to SkuListAction.
     */
    private final PurchasesUseCase getAllSkuDetailsUseCase;

    /**
     * Holds the subscriptions from the buy and validation flows so that unbindView can call clear()
     * on all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only stores the collaborators; no request starts until a public method is called.
     */
    public PurchasePresenter(SubscriptionAnalytics analytics, SubscriptionPurchaseUseCase sendSubscriptionUseCase, InAppPurchaseUseCase sendInAppProductUseCase, BasePurchaseUseCase validateSubscriptionUseCase, PaymentCallback remoteLogger, PurchasesUseCase getAllSkuDetailsUseCase) {
        this.analytics = analytics;
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.sendInAppProductUseCase = sendInAppProductUseCase;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
        this.remoteLogger = remoteLogger;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
    }

    /**
     * Runs from doOnSubscribe in validateSubscription, so the indicator turns on before the
     * validation request does any work; the Disposable it receives is ignored.
     */
    final class ShowValidationLoadingAction extends Lambda implements Function1 {
        ShowValidationLoadingAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Disposable) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Disposable disposable) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.setLoading(true);
            }
        }
    }

    /**
     * Maps the validation result onto the screen. Example: a ProductPurchase shows the lifetime
     * plan, any other Purchased state shows the monthly plan, and a state that is not Purchased
     * calls loadSkuDetails so the plan prices are offered instead.
     */
    final class ValidationStateAction extends Lambda implements Function1 {
        ValidationStateAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PurchaseState) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PurchaseState state) {
            // This test runs first, so a state that matches it never reaches the general Purchased
            // branch below.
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
            // Reached only for states that are not Purchased, and unlike the branches above it
            // runs even when no view is bound.
            PurchasePresenter.reloadSkuDetails(PurchasePresenter.this);
        }
    }

    /**
     * Picks the displayed price of the lifetime, monthly-trial and six-month products out of the
     * SKU list and passes all three to showPlans in a single call.
     */
    final class SkuListAction extends Lambda implements Function1 {
        SkuListAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List<SkuEntry>) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(List<SkuEntry> data) {
            Product.LifetimeProduct lifetimeProduct = Product.LifetimeProduct.MenLifetime.INSTANCE;

            Product.SubscriptionProduct menMonthlyProduct = Product.SubscriptionProduct.MenMonthlyTrial3d.INSTANCE;

            Product.SubscriptionProduct menSixMonthProduct = Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE;

            // Example: with entries for lifetime and monthly but not six-month, no plans are shown
            // and the innermost throw fires. For each product, the first entry whose id satisfies
            // Intrinsics.areEqual is used.
            for (SkuEntry lifetime : data) {
                if (Intrinsics.areEqual(lifetime.getId(), lifetimeProduct.getId())) {
                    for (SkuEntry monthly : data) {
                        if (Intrinsics.areEqual(monthly.getId(), menMonthlyProduct.getId())) {
                            for (SkuEntry sixMonth : data) {
                                if (Intrinsics.areEqual(sixMonth.getId(), menSixMonthProduct.getId())) {
                                    PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
                                    if (view != null) {
                                        // Prices are passed as the strings the entries report,
                                        // each next to its Product, in the lifetime, monthly,
                                        // six-month order that showPlans declares.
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
            // Also thrown for an empty list. Because this runs inside doOnSuccess, a
            // NoSuchElementException from any of the three throws becomes the Single's error in
            // loadSkuDetails and is logged there as a failure to load prices.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }

    /**
     * Static access to getView for the action classes; the result can be null, and each caller
     * checks it before use.
     */
    public static final PurchaseView viewOf(PurchasePresenter purchasePresenter) {
        return purchasePresenter.getView();
    }

    /**
     * Static entry to loadSkuDetails, used by ValidationStateAction when no plan is owned.
     */
    public static final void reloadSkuDetails(PurchasePresenter purchasePresenter) {
        purchasePresenter.loadSkuDetails();
    }

    /**
     * Loading-on action for the in-app purchase Single; it behaves the same as the subscription
     * and validation variants.
     */
    final class ShowLoadingAction extends Lambda implements Function1 {
        ShowLoadingAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Disposable) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Disposable disposable) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.setLoading(true);
            }
        }
    }

    /**
     * Sends a one-time purchase to the in-app use case. The loading state is set on subscribe and
     * cleared in doFinally, which RxJava runs after success, after error or on disposal, so
     * clearing the container in unbindView also resets the indicator.
     */
    private final void buyInAppProduct(Purchase2 purchase) {
        // Argument order here is id, token, orderId, then the current time in milliseconds,
        // whereas SubscriptionRequestModel takes orderId before token.
        this.sendInAppProductUseCase.setInAppProductRequestModel(new InAppProductRequestModel(purchase.getId(), purchase.getToken(), purchase.getOrderId(), System.currentTimeMillis()));
        CompositeDisposable compositeDisposable = this.disposables;
        Single source = this.sendInAppProductUseCase.prepareCompletable();
        Function1 showLoading = new ShowLoadingAction();
        PurchasePresenter presenter = this;
        Single source2 = source.doOnSubscribe(value -> handleInAppPending(showLoading, value)).doFinally(() -> onInAppFinished(presenter));
        Function1 responseAction = new InAppResponseAction();
        Consumer onSuccess = value -> handleInAppResponse(responseAction, value);
        Function1 onError = BuyErrorLogger.INSTANCE;

        // On error the view gets no error call, only the loading reset from doFinally, and
        // BuyErrorLogger writes the Throwable to the log.
        compositeDisposable.add(source2.subscribe(onSuccess, value -> handleInAppError(onError, value)));
    }

    /**
     * Adapts a Kotlin Function1 to the RxJava Consumer by invoking it with the emitted value and
     * dropping the returned Unit; the other static handle helpers work the same way.
     */
    private static final void handleInAppResponse(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void handleInAppError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Success action for the subscription Single: it opens the congratulation screen and does not
     * read the response.
     */
    final class SubscriptionResponseAction extends Lambda implements Function1 {
        SubscriptionResponseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((SubscriptionResponse) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(SubscriptionResponse response) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.openCongrats();
            }
        }
    }

    final class ShowSubscriptionLoadingAction extends Lambda implements Function1 {
        ShowSubscriptionLoadingAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Disposable) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Disposable disposable) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.setLoading(true);
            }
        }
    }

    /**
     * Success action for the in-app Single: it opens the congratulation screen and does not read
     * the response.
     */
    final class InAppResponseAction extends Lambda implements Function1 {
        InAppResponseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((InAppProductResponse) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(InAppProductResponse response) {
            PurchaseView view = PurchasePresenter.viewOf(PurchasePresenter.this);
            if (view != null) {
                view.openCongrats();
            }
        }
    }

    private static final void handleInAppPending(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * The doFinally hook for the in-app Single; it does nothing when no view is bound.
     */
    private static final void onInAppFinished(PurchasePresenter presenter) {
        PurchaseView view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
    }

    /**
     * Follows the same flow as buyInAppProduct, but through the subscription use case; errors are
     * logged by SubscriptionBuyErrorLogger.
     */
    private final void buySubscription(Purchase2 purchase) {
        SubscriptionPurchaseUseCase subscriptionPurchaseUseCase = this.sendSubscriptionUseCase;
        String id = purchase.getId();
        String token = purchase.getToken();
        String orderId = purchase.getOrderId();
        long currentTimeMillis = System.currentTimeMillis();
        // The model is set before prepareCompletable is called on the next step, so the Single is
        // built after the request is in place.
        subscriptionPurchaseUseCase.setSubscriptionRequestModel(new SubscriptionRequestModel(id, orderId, token, currentTimeMillis));

        CompositeDisposable compositeDisposable = this.disposables;
        Single source = this.sendSubscriptionUseCase.prepareCompletable();
        Function1 showLoading = new ShowSubscriptionLoadingAction();
        PurchasePresenter presenter = this;

        Single source2 = source.doOnSubscribe(value -> handleSubscriptionPending(showLoading, value)).doFinally(() -> onSubscriptionFinished(presenter));
        Function1 responseAction = new SubscriptionResponseAction();
        Consumer onSuccess = value -> handleSubscriptionResponse(responseAction, value);
        Function1 onError = SubscriptionBuyErrorLogger.INSTANCE;

        compositeDisposable.add(source2.subscribe(onSuccess, value -> handleSubscriptionError(onError, value)));
    }

    private static final void handleSubscriptionPending(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void onSubscriptionFinished(PurchasePresenter presenter) {
        PurchaseView view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
    }

    private static final void handleSubscriptionResponse(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void handleSubscriptionError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * The main-thread scheduler is passed to observeOn because SkuListAction updates the view.
     * This subscription is not added to the shared container.
     */
    private final void loadSkuDetails() {
        Single source = this.getAllSkuDetailsUseCase.prepareCompletable().observeOn(RxSchedulers.instance.mainThreadScheduler());
        Function1 skuListAction = new SkuListAction();
        // The success consumer is empty because the view work runs in doOnSuccess; a failure,
        // including a throw from SkuListAction, is only logged through LogFacade and leaves the
        // screen unchanged.
        source.doOnSuccess(value -> handleSkuList(skuListAction, value)).subscribe(value -> { }, error -> LogFacade.logMessageWithThrowable((Throwable) error, "Could not load prices"));
    }

    private static final void handleSkuList(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Puts a loading indicator around the state check, sends the result to ValidationStateAction
     * and sends errors only to ValidationErrorLogger. Each call adds one more subscription to the
     * shared container.
     */
    public final void validateSubscription() {
        CompositeDisposable compositeDisposable = this.disposables;
        Single source = this.validateSubscriptionUseCase.prepareCompletable();
        Function1 showLoading = new ShowValidationLoadingAction();
        PurchasePresenter presenter = this;
        Single source2 = source.doOnSubscribe(value -> handleValidationPending(showLoading, value)).doFinally(() -> onValidationFinished(presenter));
        Function1 validationStateAction = new ValidationStateAction();
        Consumer onSuccess = value -> handleValidationState(validationStateAction, value);
        Function1 onError = ValidationErrorLogger.INSTANCE;

        compositeDisposable.add(source2.subscribe(onSuccess, value -> handleValidationError(onError, value)));
    }

    private static final void handleValidationPending(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void onValidationFinished(PurchasePresenter presenter) {
        PurchaseView view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
    }

    private static final void handleValidationState(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void handleValidationError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * clear() runs on the shared container before unbinding, while a view may still be bound.
     */
    @Override
    public void unbindView() {
        this.disposables.clear();
        super.unbindView();
    }

    /**
     * Logs a SaleScreenSelectTapEvent for the id, through trackSubscriptionCancelled.
     */
    public final void trackSubscriptionStart(String subsId) {
        this.analytics.trackSubscriptionCancelled(subsId);
    }

    /**
     * Logs a SaleScreenCloseTapEvent through trackPaywallOpened, then closes the screen if a view
     * is bound.
     */
    public final void onPurchaseCanceled() {
        this.analytics.trackPaywallOpened();
        PurchaseView view = getView();
        if (view != null) {
            view.closeScreen();
        }
    }

    /**
     * Logs a SaleConfirmationRefuseEvent for the id, through trackSubscriptionSelected.
     */
    public final void trackSubscriptionEnd(String subsId) {
        this.analytics.trackSubscriptionSelected(subsId);
    }

    /**
     * Logs a SaleConfirmationFailEvent and forwards the error to remoteLogger.onError; it makes no
     * view change and no loading reset.
     */
    public final void onPurchaseFailed(String subsId, Throwable error) {
        this.analytics.trackSubscriptionExpired(subsId);
        this.remoteLogger.onError(error);
    }

    /**
     * The sale is recorded first, then the purchase is sent by type, and any type other than INAPP
     * or SUBSCRIPTION is only recorded. A null type makes the switch throw NullPointerException
     * after the tracking call and before anything is sent.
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

    /**
     * Logs a SaleScreenViewEvent.
     */
    public final void trackScreenOpened() {
        this.analytics.trackSubscriptionsOpened();
    }
}
