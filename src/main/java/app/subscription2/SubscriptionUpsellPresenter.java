/*
 * Holds the logic of the onboarding upsell screen behind SubscriptionUpsellView. Plans are built
 * from SKU details for the onboarding subscription period and kept in subscriptionViewModel, which
 * later serves subscribe with the selected plan and the analytics calls with the subscription id.
 * A purchase that the view reports back marks the onboarding subscription active, sends the
 * purchase through the subscription use case and tells the view to move on. Every analytics event
 * is tagged with a screen name that depends on the period. Calls that reach the view check
 * getView() for null and skip when no view is bound.
 */
package app.subscription2;

import app.log.LogFacade;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;

import app.base.BasePresenter;
import app.billing3.PlanPeriod;
import app.billing3.Purchase2;
import app.billing3.SkuEntry;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;
import app.common.RxSchedulers;
import app.onboarding.OnboardingState;
import app.rx.observer.LoggingSingleObserver;
import app.segment.sync.SegmentUpdater;
import viewmodel.SubscriptionViewModel;
import app.upsell.UpsellFactory;
import app.upsell.UpsellItem;
import app.upsell.UpsellItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import onboarding.SubscriptionAnalyticsTracker;

import payment.PaymentCallback;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Presenter which makes all logic for SubscriptionUpsellFragment
 */
public final class SubscriptionUpsellPresenter extends BasePresenter<SubscriptionUpsellView> {
    private final dagger.Lazy<SubscriptionPurchaseUseCase> sendSubscriptionUseCase;
    private final SegmentUpdater segmentationAnalytics;
    private final SubscriptionAnalyticsTracker subscriptionAnalytics;
    private final OnboardingState onboardingViewModel;
    private final SubscriptionViewModel subscriptionViewModel;
    private final dagger.Lazy<PaymentCallback> remoteLogger;
    private final PurchasesUseCase getAllSkuDetailsUseCase;

    private io.reactivex.disposables.Disposable requestDisposable;

    public SubscriptionUpsellPresenter(
            dagger.Lazy<SubscriptionPurchaseUseCase> sendSubscriptionUseCase,
            SegmentUpdater segmentationAnalytics,
            SubscriptionAnalyticsTracker subscriptionAnalytics,
            OnboardingState onboardingViewModel,
            SubscriptionViewModel subscriptionViewModel,
            dagger.Lazy<PaymentCallback> remoteLogger,
            PurchasesUseCase getAllSkuDetailsUseCase
    ) {
        Intrinsics.checkNotNullParameter(sendSubscriptionUseCase, "sendSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(segmentationAnalytics, "segmentationAnalytics");
        Intrinsics.checkNotNullParameter(subscriptionAnalytics, "subscriptionAnalytics");
        Intrinsics.checkNotNullParameter(onboardingViewModel, "onboardingViewModel");
        Intrinsics.checkNotNullParameter(subscriptionViewModel, "subscriptionViewModel");
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        Intrinsics.checkNotNullParameter(getAllSkuDetailsUseCase, "getAllSkuDetailsUseCase");
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.segmentationAnalytics = segmentationAnalytics;
        this.subscriptionAnalytics = subscriptionAnalytics;
        this.onboardingViewModel = onboardingViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.remoteLogger = remoteLogger;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
    }

    private final String screenName() {
        // For example, a YEARLY_WITH_GIFT period gives "onboarding_gift_upsell", and any other
        // period, null included, gives "onboarding_upsell".
        return onboardingViewModel.getSubscriptionPeriod() == PlanPeriod.YEARLY_WITH_GIFT ? "onboarding_gift_upsell" : "onboarding_upsell";
    }

    /**
     * On success the plans are stored in subscriptionViewModel first and then passed to the
     * callback on the main thread, so callbacks can read the stored list. On failure only "Could
     * not load prices" is logged and the callback never runs. Each call replaces requestDisposable
     * with the new request.
     */
    private final void loadSkuDetails(PlanPeriod period, Function1<? super List<UpsellItem>, Unit> callback) {
        io.reactivex.Single<List<SkuEntry>> subscribeOn = getAllSkuDetailsUseCase.build().observeOn(RxSchedulers.instance.mainThreadScheduler());
        requestDisposable = subscribeOn.doOnSuccess(skuDetails -> {
            Intrinsics.checkNotNullExpressionValue(skuDetails, "skuDetails");
            subscriptionViewModel.setUpsellItems(UpsellFactory.instance.getUpsellPlans(period, skuDetails));
            // The plans are built a second time here, and the callback gets a mutable copy of that
            // list, not the list stored in the view model.
            callback.invoke(kotlin.collections.CollectionsKt.toMutableList(UpsellFactory.instance.getUpsellPlans(period, skuDetails)));
        }).subscribe(skuDetails -> { }, error -> LogFacade.logMessageWithThrowable(error, "Could not load prices"));
    }

    /**
     * The request model must be set before execute, and both calls go to the same instance because
     * a dagger Lazy returns the same object on every get.
     */
    private final void sendSubscription(Purchase2 purchase) {
        sendSubscriptionUseCase.get().setSubscriptionRequestModel(new SubscriptionRequestModel(
                purchase.getId(),
                purchase.getOrderId(),
                purchase.getToken(),
                purchase.getTime()
        ));
        sendSubscriptionUseCase.get().execute(new LoggingSingleObserver<>());
    }

    public void onViewShown() {
        segmentationAnalytics.onViewed();
        // Tracks a screen view only under this screen's name; the other argument is left null.
        SubscriptionAnalyticsTracker.trackScreenView$default(subscriptionAnalytics, null, screenName(), 1, null);
    }

    /**
     * Finds the first stored plan whose isSelected is true and throws NoSuchElementException when
     * no plan is selected or the list is empty. The chosen id and new price are saved to
     * subscriptionViewModel before tracking, and the view is then asked to buy that id.
     */
    public void subscribe() {
        Object obj;
        Iterator it = subscriptionViewModel.getUpsellItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((UpsellItem) obj).isSelected()) {
                break;
            }
        }

        UpsellItem requireNotNull = (UpsellItem) obj;
        if (requireNotNull == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        subscriptionViewModel.setSubscriptionId(requireNotNull.getId());
        subscriptionViewModel.setPrice(requireNotNull.getNewPrice());
        SubscriptionAnalyticsTracker.trackSubscribeClick$default(subscriptionAnalytics, subscriptionViewModel.getSubscriptionId(), null, screenName(), 2, null);

        SubscriptionUpsellView view = getView();
        if (view != null) {
            view.buySubscription(subscriptionViewModel.getSubscriptionId());
        }
    }

    public void onPurchased(Purchase2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // Tracks the purchase with the id saved by subscribe, so an id is present only if
        // subscribe ran before this purchase.
        subscriptionAnalytics.purchaseSubscription(subscriptionViewModel.getSubscriptionId(), screenName());
        onboardingViewModel.setSubscriptionActive(true);
        sendSubscription(purchase);
        SubscriptionUpsellView view = getView();
        if (view != null) {
            view.onPurchaseSuccess();
        }
    }

    /**
     * Tracks the cancel with the saved subscription id and screen name; nothing is shown to the
     * user.
     */
    public void onPurchaseCancelled() {
        SubscriptionAnalyticsTracker.trackPurchaseCancel$default(subscriptionAnalytics, subscriptionViewModel.getSubscriptionId(), screenName(), null, 4, null);
    }

    public void onPurchaseError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        SubscriptionAnalyticsTracker.trackPurchaseError$default(subscriptionAnalytics, subscriptionViewModel.getSubscriptionId(), screenName(), null, 4, null);
        // The error is also passed to the lazily created payment callback.
        remoteLogger.get().onError(error);
    }

    public void close() {
        SubscriptionAnalyticsTracker.trackCloseClick$default(subscriptionAnalytics, null, screenName(), 1, null);
        SubscriptionUpsellView view = getView();
        if (view != null) {
            view.close();
        }
    }

    public void loadUpsellItems() {
        // The callback ignores its argument and shows the list that loadSkuDetails has just stored
        // in subscriptionViewModel.
        loadSkuDetails(onboardingViewModel.getSubscriptionPeriod(), (List<UpsellItem> it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            SubscriptionUpsellView view = getView();
            if (view != null) {
                view.showUpsellItems(subscriptionViewModel.getUpsellItems());
            }
            return Unit.INSTANCE;
        });
    }

    public void selectItem(final UpsellItem selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        // Plans are reloaded and the stored list is passed through selectById with the tapped
        // item's id before it is shown, so each tap starts a new SKU details request.
        loadSkuDetails(onboardingViewModel.getSubscriptionPeriod(), (List<UpsellItem> it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            SubscriptionUpsellView view = getView();
            if (view != null) {
                view.showUpsellItems(UpsellItemsKt.selectById(subscriptionViewModel.getUpsellItems(), selectedItem.getId()));
            }
            return Unit.INSTANCE;
        });
    }

    public void showPerks() {
        SubscriptionUpsellView view = getView();
        if (view != null) {
            // Perks depend only on the onboarding subscription period and are pushed right away,
            // with no request.
            view.showPerks(UpsellFactory.instance.getUpsellPerks(onboardingViewModel.getSubscriptionPeriod()));
        }
    }

}
