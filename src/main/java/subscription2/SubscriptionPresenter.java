/*
 * Drives the subscription sale screen: it records the chosen plan in a SubscriptionViewModel,
 * loads and shows SKU prices, reports screen events to SaleAnalytics and SegmentUpdater, and sends
 * completed purchases to the purchase use cases. attach must run first, since it binds the view
 * and stores the screen source that the analytics calls and the back and success handlers read.
 * View updates are skipped while no view is bound.
 */
package subscription2;

import app.activity.ActivityAwareScreen;
import app.base.BasePresenter;
import app.billing3.Product;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing3.SkuEntry;
import app.billing5.InAppPurchaseUseCase;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;
import app.common.RxSchedulers;
import app.log.LogFacade;
import app.rx.observer.LoggingSingleObserver;
import app.segment.sync.SegmentUpdater;

import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;

import io.reactivex.Single;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.disposables.CompositeDisposable;

import viewmodel.SubscriptionViewModel;

import kotlin.Unit;

import payment.PaymentCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionPresenter extends BasePresenter<SubscriptionView> {

    private final SaleAnalytics analytics;

    private final ActivityAwareScreen appStateTracker;

    private final InAppPurchaseUseCase sendInAppProductUseCase;

    private final SegmentUpdater segmentationAnalytics;

    private final PurchasesUseCase getAllSkuDetailsUseCase;

    /**
     * Collects the subscription made by loadSkuDetails; each call adds another.
     */
    private CompositeDisposable disposables;

    private final PaymentCallback remoteLogger;

    private final SubscriptionPurchaseUseCase sendSubscriptionUseCase;

    private final SubscriptionViewModel subscriptionViewModel;

    /**
     * Set by attach; onBackPressed accepts only "app_launch" and "programs", and onPurchaseSuccess
     * checks for "programs".
     */
    private String screenSource;

    public SubscriptionPresenter(
        SaleAnalytics analytics, SubscriptionPurchaseUseCase sendSubscriptionUseCase,
        InAppPurchaseUseCase sendInAppProductUseCase,
        SegmentUpdater segmentationAnalytics, ActivityAwareScreen appStateTracker,
        SubscriptionViewModel subscriptionViewModel,
        PaymentCallback remoteLogger, PurchasesUseCase getAllSkuDetailsUseCase) {
        super();
        this.analytics = analytics;
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.sendInAppProductUseCase = sendInAppProductUseCase;
        this.segmentationAnalytics = segmentationAnalytics;
        this.appStateTracker = appStateTracker;
        this.subscriptionViewModel = subscriptionViewModel;
        this.remoteLogger = remoteLogger;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Static route to the bound view, used by the SkuMatcher class inside loadSkuDetails; callers
     * treat a null result as no bound view.
     */
    public static final SubscriptionView getView(SubscriptionPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Makes the product the current plan by storing its id and its price as text in the view
     * model, then logs a SaleScreenSelectTapEvent via trackSaleRenewed with the screen source.
     */
    private final void trackSkuSelected(Product product) {
        this.subscriptionViewModel.setPlanId(product.getId());
        this.subscriptionViewModel.setPlanPrice(String.valueOf(product.getPrice()));
        SaleAnalytics saleAnalytics = this.analytics;

        String source = this.screenSource;

        saleAnalytics.trackSaleRenewed(source, product.getId());
    }

    private final void sendInAppPurchase(Purchase2 purchase) {
        // The request is set on the use case just before execute; the result goes to a
        // LoggingSingleObserver and nothing here waits for it.
        this.sendInAppProductUseCase.setInAppProductRequestModel(new InAppProductRequestModel(purchase.getId(), purchase.getToken(), purchase.getOrderId(), purchase.getTime()));
        this.sendInAppProductUseCase.execute(new LoggingSingleObserver<>());
    }

    private final void sendSubscriptionPurchase(Purchase2 purchase) {
        this.sendSubscriptionUseCase.setSubscriptionRequestModel(new SubscriptionRequestModel(purchase.getId(), purchase.getOrderId(), purchase.getToken(), purchase.getTime()));
        this.sendSubscriptionUseCase.execute(new LoggingSingleObserver<>());
    }

    private final void sendPurchase(Purchase2 purchase) {
        ProductType type = purchase.getType();
        // Only INAPP and SUBSCRIPTION purchases are sent; any other type is ignored, and a null
        // type makes the switch throw NullPointerException.
        switch (type) {
            case INAPP:
                sendInAppPurchase(purchase);
                break;
            case SUBSCRIPTION:
                sendSubscriptionPurchase(purchase);
                break;
            default:
                break;
        }
    }

    /**
     * Must precede the handlers: until then screenSource is null, so analytics get a null source
     * and onBackPressed throws IllegalArgumentException with "no such screenSource null".
     */
    public final void attach(SubscriptionView view, String screenSource) {
        super.bindView(view);
        this.screenSource = screenSource;
    }

    public final void onReturnedAfterPurchase() {
        LogFacade.BroadcastTree broadcaster = LogFacade.broadcaster;
        Object[] args = new Object[]{this.screenSource};

        broadcaster.verbose("returnedAfterSuccessfulPurchase called: %s", args);
        SubscriptionView view = this.getView();
        if (view != null) {
            view.finishScreen();
        }
    }

    public final void onScreenLoaded() {
        // Preselects the basic product as the plan before asking the view to show its details.
        this.trackSkuSelected(Product.SubscriptionProduct.BetterMenYearlyBasic.INSTANCE);
        SubscriptionView view = this.getView();
        if (view != null) {
            view.showPlanDetails(this.subscriptionViewModel.getPlanId());
        }
    }

    public final void loadSkuDetails() {
        // The basic product is stored as the default plan before prices load, so the view model
        // holds a plan even if loading fails.
        this.appStateTracker.onActivityReady();
        Product.SubscriptionProduct.BetterMenYearlyBasic basicProduct = Product.SubscriptionProduct.BetterMenYearlyBasic.INSTANCE;
        Product.SubscriptionProduct.BetterMenYearlyPremium premiumProduct = Product.SubscriptionProduct.BetterMenYearlyPremium.INSTANCE;
        this.subscriptionViewModel.setPlanId(basicProduct.getId());
        this.subscriptionViewModel.setPlanPrice(String.valueOf(basicProduct.getPrice()));
        CompositeDisposable disposables = this.disposables;
        // observeOn moves the success and error callbacks to the main thread, where the view is
        // updated.
        Single skuDetails = this.getAllSkuDetailsUseCase.getSkuDetails().observeOn(RxSchedulers.instance.mainThreadScheduler());

        // Shows the prices of both plans; both SKUs must be present in the loaded list.
        final class SkuMatcher extends Lambda implements Function1 {
            SkuMatcher() {
                super(1);
            }

            public final void onSkuListLoaded(List<SkuEntry> skuEntries) {
                SkuEntry premium = null;
                SkuEntry basic = null;

                // Takes the first entry whose id equals the premium product's id; areEqual also
                // tolerates null ids.
                for (SkuEntry entry : skuEntries) {
                    if (Intrinsics.areEqual(entry.getId(), premiumProduct.getId())) {
                        premium = entry;
                        break;
                    }
                }

                // A missing SKU throws inside doOnSuccess. subscribe() logs the error and no prices
                // are shown.
                if (premium == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }

                // The basic search runs only after premium was found, so a list lacking both
                // reports the missing premium entry first.
                for (SkuEntry entry : skuEntries) {
                    if (Intrinsics.areEqual(entry.getId(), basicProduct.getId())) {
                        basic = entry;
                        break;
                    }
                }

                if (basic == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }

                SubscriptionView view = SubscriptionPresenter.getView(SubscriptionPresenter.this);
                if (view != null) {
                    view.showSkuPrices(premium.getDisplayedPrice(), basic.getDisplayedPrice());
                }
            }

            @Override
            public Object invoke(Object p1) {
                // Unchecked cast: the Single is expected to emit a List of SkuEntry, and any other
                // element type fails with ClassCastException when iterated.
                onSkuListLoaded((List) p1);
                return Unit.INSTANCE;
            }
        }

        final Function1 matcher = new SkuMatcher();
        // All work happens in doOnSuccess, so the success consumer is empty; anything thrown
        // there, including the missing-SKU exception, reaches the error consumer, which only logs.
        disposables.add(skuDetails.doOnSuccess((Object p0) -> {
            invokeConsumer(matcher, p0);
        }).subscribe((Object ignored) -> {
        }, (Object error) -> {
            LogFacade.broadcaster.verbose("loadSkuDetails failed: %s", new Object[]{error});
        }));
    }

    /**
     * Calls the Kotlin function from the Java lambda; the Unit result is dropped.
     */
    private static final void invokeConsumer(Function1 callback, Object p0) {
        callback.invoke(p0);
    }

    public final void onClose() {
        // Unlike onBackPressed, closing only reports the skip and sends no close-tap event or
        // navigation.
        this.segmentationAnalytics.onSkipped();
    }

    /**
     * Reports the skip and close tap, then routes by source: "app_launch" goes to the main screen,
     * "programs" finishes the screen, and any other source, including null, throws
     * IllegalArgumentException after the analytics were already sent.
     */
    public final void onBackPressed() {
        this.segmentationAnalytics.onSkipped();
        SaleAnalytics saleAnalytics = this.analytics;
        String source = this.screenSource;

        saleAnalytics.trackCloseTap(source);
        String currentSource = this.screenSource;

        if (Intrinsics.areEqual(currentSource, "app_launch")) {
            SubscriptionView view = this.getView();
            if (view != null) {
                view.navigateToMain();
            }
        } else if (Intrinsics.areEqual(currentSource, "programs")) {
            SubscriptionView view = this.getView();
            if (view != null) {
                view.finishScreen();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            String unknownSource = this.screenSource;

            String message = builder.append("no such screenSource ").append(unknownSource).toString();
            throw new IllegalArgumentException(message);
        }
    }

    public final void onBuyClicked() {
        SaleAnalytics saleAnalytics = this.analytics;
        String source = this.screenSource;

        saleAnalytics.trackSaleCanceled(source, this.subscriptionViewModel.getPlanId());
    }

    public final void onViewResumed() {
        this.segmentationAnalytics.onViewed();
        SaleAnalytics saleAnalytics = this.analytics;
        String source = this.screenSource;

        saleAnalytics.trackScreenView(source);
    }

    public final void onPurchaseError(Throwable error) {
        SaleAnalytics saleAnalytics = this.analytics;
        String source = this.screenSource;

        // The failure is logged with the current plan id before the error is passed to the
        // PaymentCallback.
        saleAnalytics.trackSaleFailed(source, this.subscriptionViewModel.getPlanId());
        this.remoteLogger.onError(error);
    }

    public final void onPurchaseSuccess(Purchase2 purchase) {
        // The purchase is sent and the values reported before any view check, so both still happen
        // when no view is bound.
        this.sendPurchase(purchase);
        SaleAnalytics saleAnalytics = this.analytics;
        String source = this.screenSource;

        // Uses the view model's plan id, not the purchase's own id, as the subscription id.
        saleAnalytics.sendPurchaseValues(source, this.subscriptionViewModel.getPlanId());
        String currentSource = this.screenSource;

        // 2 when opened from programs, 1 otherwise
        int code;
        SubscriptionView view;
        // Putting the literal first makes a null source fall to the else branch and code 1; a
        // missing view ends the method without showing a result.
        if (Intrinsics.areEqual("programs", currentSource)) {
            view = this.getView();
            if (view == null) {
                return;
            }

            code = 2;
        } else {
            view = this.getView();
            if (view == null) {
                return;
            }

            code = 1;
        }

        view.showPurchaseResult(code, this.subscriptionViewModel.getPlanId());
    }
}
