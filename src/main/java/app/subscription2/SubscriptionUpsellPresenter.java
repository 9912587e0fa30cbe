package app.subscription2;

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
import app.subscription.SubscriptionViewModel;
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
    private final fl.a_2<SubscriptionPurchaseUseCase> sendSubscriptionUseCase;
    private final SegmentUpdater segmentationAnalytics;
    private final SubscriptionAnalyticsTracker subscriptionAnalytics;
    private final OnboardingState onboardingViewModel;
    private final SubscriptionViewModel subscriptionViewModel;
    private final fl.a_2<PaymentCallback> remoteLogger;
    private final PurchasesUseCase getAllSkuDetailsUseCase;

    private kl.b_2 requestDisposable;

    public SubscriptionUpsellPresenter(
            fl.a_2<SubscriptionPurchaseUseCase> sendSubscriptionUseCase,
            SegmentUpdater segmentationAnalytics,
            SubscriptionAnalyticsTracker subscriptionAnalytics,
            OnboardingState onboardingViewModel,
            SubscriptionViewModel subscriptionViewModel,
            fl.a_2<PaymentCallback> remoteLogger,
            PurchasesUseCase getAllSkuDetailsUseCase
    ) {
        Intrinsics.g(sendSubscriptionUseCase, "sendSubscriptionUseCase");
        Intrinsics.g(segmentationAnalytics, "segmentationAnalytics");
        Intrinsics.g(subscriptionAnalytics, "subscriptionAnalytics");
        Intrinsics.g(onboardingViewModel, "onboardingViewModel");
        Intrinsics.g(subscriptionViewModel, "subscriptionViewModel");
        Intrinsics.g(remoteLogger, "remoteLogger");
        Intrinsics.g(getAllSkuDetailsUseCase, "getAllSkuDetailsUseCase");
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.segmentationAnalytics = segmentationAnalytics;
        this.subscriptionAnalytics = subscriptionAnalytics;
        this.onboardingViewModel = onboardingViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.remoteLogger = remoteLogger;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
    }

    private final String screenName() {
        return onboardingViewModel.getSubscriptionPeriod() == PlanPeriod.YEARLY_WITH_GIFT ? "onboarding_gift_upsell" : "onboarding_upsell";
    }

    private final void loadSkuDetails(PlanPeriod period, Function1<? super List<UpsellItem>, Unit> callback) {
        io.reactivex.x_2<List<SkuEntry>> subscribeOn = getAllSkuDetailsUseCase.build().u(RxSchedulers.instance.mainThreadScheduler());
        requestDisposable = subscribeOn.k(skuDetails -> {
            Intrinsics.f(skuDetails, "skuDetails");
            subscriptionViewModel.setUpsellItems(UpsellFactory.instance.getUpsellPlans(period, skuDetails));
            callback.invoke(mm.m_2.c0(UpsellFactory.instance.getUpsellPlans(period, skuDetails)));
        }).z();
    }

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
        SubscriptionAnalyticsTracker.trackScreenView$default(subscriptionAnalytics, null, screenName(), 1, null);
    }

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
        Intrinsics.g(purchase, "purchase");
        subscriptionAnalytics.purchaseSubscription(subscriptionViewModel.getSubscriptionId(), screenName());
        onboardingViewModel.setSubscriptionActive(true);
        sendSubscription(purchase);
        SubscriptionUpsellView view = getView();
        if (view != null) {
            view.onPurchaseSuccess();
        }
    }

    public void onPurchaseCancelled() {
        SubscriptionAnalyticsTracker.trackPurchaseCancel$default(subscriptionAnalytics, subscriptionViewModel.getSubscriptionId(), screenName(), null, 4, null);
    }

    public void onPurchaseError(Throwable error) {
        Intrinsics.g(error, "error");
        SubscriptionAnalyticsTracker.trackPurchaseError$default(subscriptionAnalytics, subscriptionViewModel.getSubscriptionId(), screenName(), null, 4, null);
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
        loadSkuDetails(onboardingViewModel.getSubscriptionPeriod(), (List<UpsellItem> it) -> {
            Intrinsics.g(it, "it");
            SubscriptionUpsellView view = getView();
            if (view != null) {
                view.showUpsellItems(subscriptionViewModel.getUpsellItems());
            }
            return Unit.a;
        });
    }

    public void selectItem(final UpsellItem selectedItem) {
        Intrinsics.g(selectedItem, "selectedItem");
        loadSkuDetails(onboardingViewModel.getSubscriptionPeriod(), (List<UpsellItem> it) -> {
            Intrinsics.g(it, "it");
            SubscriptionUpsellView view = getView();
            if (view != null) {
                view.showUpsellItems(UpsellItemsKt.selectById(subscriptionViewModel.getUpsellItems(), selectedItem.getId()));
            }
            return Unit.a;
        });
    }

    public void showPerks() {
        SubscriptionUpsellView view = getView();
        if (view != null) {
            view.showPerks(UpsellFactory.instance.getUpsellPerks(onboardingViewModel.getSubscriptionPeriod()));
        }
    }

}
