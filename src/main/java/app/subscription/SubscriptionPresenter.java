/*
 * Drives the onboarding gift offer: it fixes the yearly plan and gift period, loads store prices
 * for display, tracks analytics for each user action and completes purchases. The fragment calls
 * loadSkuDetails after binding, the close and buy controls call onGiftDismissed and
 * onGiftConfirmed, and purchase updates reach completePurchase. Errors arrive through onGiftShown
 * or handleError. Each call to the view is skipped when no view is bound. The purchase use case
 * and remote logger are Lazy, so each is created on first use.
 */
package app.subscription;

import app.base.BasePresenter;
import app.billing3.Product;
import app.billing3.PlanPeriod;
import app.billing3.Purchase2;
import app.billing3.SkuEntry;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;
import app.common.RxSchedulers;
import app.log.LogFacade;
import app.onboarding.OnboardingState;
import app.rx.observer.LoggingSingleObserver;
import app.segment.sync.SegmentUpdater;

import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.NoSuchElementException;
import java.util.Objects;

import onboarding.SubscriptionAnalyticsTracker;

import org.jetbrains.annotations.NotNull;

import payment.PaymentCallback;

import viewmodel.SubscriptionViewModel;

public final class SubscriptionPresenter
        extends BasePresenter<SubscriptionView> {

    private final SegmentUpdater segmentationAnalytics;
    private final Lazy<SubscriptionPurchaseUseCase> sendSubscriptionUseCase;
    private final SubscriptionViewModel subscriptionViewModel;
    private final SubscriptionAnalyticsTracker subscriptionAnalytics;
    private final OnboardingState onboardingViewModel;
    private final Lazy<PaymentCallback> remoteLogger;
    private final PurchasesUseCase getAllSkuDetailsUseCase;

    /**
     * Holds the price-loading subscription started in loadSkuDetails.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionPresenter(SegmentUpdater segmentationAnalytics,
                                 Lazy<SubscriptionPurchaseUseCase> sendSubscriptionUseCase,
                                 SubscriptionViewModel subscriptionViewModel,
                                 SubscriptionAnalyticsTracker subscriptionAnalytics,
                                 OnboardingState onboardingViewModel,
                                 Lazy<PaymentCallback> remoteLogger,
                                 PurchasesUseCase getAllSkuDetailsUseCase) {
        this.segmentationAnalytics = segmentationAnalytics;
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.subscriptionViewModel = subscriptionViewModel;
        this.subscriptionAnalytics = subscriptionAnalytics;
        this.onboardingViewModel = onboardingViewModel;
        this.remoteLogger = remoteLogger;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
    }

    public void loadSkuDetails() {
        final Product.PlanProduct.BetterMenYearlyMainPlan plan = Product.PlanProduct
                .BetterMenYearlyMainPlan.INSTANCE;

        final Product.SubscriptionProduct.BetterMenYearlyPremium premium = Product
                .SubscriptionProduct.BetterMenYearlyPremium.INSTANCE;
        final PlanPeriod planPeriod = PlanPeriod.YEARLY_WITH_GIFT;

        // Plan id, plan price and period are stored before any store call, so they are set even if
        // loading prices fails.
        subscriptionViewModel.setPlanId(plan.getId());
        subscriptionViewModel.setPlanPrice(String.valueOf(plan.getPrice()));
        onboardingViewModel.setSubscriptionPeriod(planPeriod);

        segmentationAnalytics.onViewed();
        // The Kotlin $default helper fills omitted parameters: the nulls are placeholders, and
        // mask 1 marks the first parameter as defaulted, leaving "onboarding_gift" as the explicit
        // second argument.
        SubscriptionAnalyticsTracker.trackScreenView$default(subscriptionAnalytics, null, "onboarding_gift", 1, null);

        // Results are observed on the main thread because the success handler updates the view.
        disposables.add(
                getAllSkuDetailsUseCase.getSkuDetails()
                        .observeOn(RxSchedulers.INSTANCE.mainThreadScheduler())
                        .doOnSuccess(skuEntries -> {
                            // The premium price is shown as the old price, the plan price as the new one
                            for (SkuEntry premiumSku : skuEntries) {
                                // Looks for the first entry with the premium id, then the first
                                // with the plan id. For entries [plan, premium], both are found
                                // and showPrices gets the premium price, then the plan price.
                                if (Objects.equals(premiumSku.getId(), premium.getId())) {
                                    for (SkuEntry planSku : skuEntries) {
                                        if (Objects.equals(planSku.getId(), plan.getId())) {
                                            final SubscriptionView view = getView();
                                            if (view != null) {
                                                view.showPrices(
                                                        premiumSku.getDisplayedPrice(),
                                                        planSku.getDisplayedPrice()
                                                );
                                            }
                                            // Returning here stops after the first matching pair,
                                            // so with duplicate ids the earliest entries win.
                                            return;
                                        }
                                    }
                                    // A premium entry without any plan entry fails the Single; the
                                    // error handler only logs it and no prices are shown.
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                            }
                            // Reached when no premium entry exists, including for an empty list,
                            // with the same log-only outcome.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        })
                        .subscribe(skuEntries -> { }, error -> LogFacade.logMessageWithThrowable(error, "Could not load prices"))
        );
    }

    public void onGiftConfirmed() {
        // Mask 2 defaults the second parameter; the SKU id for both analytics and the purchase is
        // read from the view model at tap time.
        SubscriptionAnalyticsTracker.trackSubscribeClick$default(subscriptionAnalytics, subscriptionViewModel.getSkuId(), null, "onboarding_gift", 2, null);

        final SubscriptionView view = getView();
        if (view != null) {
            view.buySubscription(subscriptionViewModel.getSkuId());
        }
    }

    public void onGiftDismissed() {
        // Every dismissal, by close icon or back press, is tracked before the view closes the
        // flow.
        SubscriptionAnalyticsTracker.trackCloseClick$default(subscriptionAnalytics, null, "onboarding_gift", 1, null);

        final SubscriptionView view = getView();
        if (view != null) {
            view.closeFlow();
        }
    }

    public void completePurchase(@NotNull Purchase2 purchase) {
        // Analytics and the active-subscription flag are recorded first, then the backend request
        // is set up and started, then the view finishes the flow without waiting for the request's
        // result.
        subscriptionAnalytics.purchaseSubscription(subscriptionViewModel.getSkuId(), "onboarding_gift");
        onboardingViewModel.setSubscriptionActive(true);

        // Dagger's Lazy returns the same instance on every get, so the request model set here is
        // the one execute uses.
        sendSubscriptionUseCase.get().setSubscriptionRequestModel(
                new SubscriptionRequestModel(
                        purchase.getId(),
                        purchase.getOrderId(),
                        purchase.getToken(),
                        purchase.getTime()
                )
        );

        // The request's result is handled only by LoggingSingleObserver.
        sendSubscriptionUseCase.get().execute(new LoggingSingleObserver<>());

        final SubscriptionView view = getView();
        if (view != null) {
            view.showPurchaseSuccess();
        }
    }

    public void onGiftShown() {
        // Reached for authentication-required billing errors and tracked as a purchase cancel;
        // mask 4 defaults the third parameter.
        SubscriptionAnalyticsTracker.trackPurchaseCancel$default(subscriptionAnalytics, subscriptionViewModel.getSkuId(), "onboarding_gift", null, 4, null);
    }

    public void handleError(Throwable error) {
        // Tracks the failure, then forwards the throwable to the remote logger, which is created
        // on first use.
        SubscriptionAnalyticsTracker.trackPurchaseError$default(subscriptionAnalytics, subscriptionViewModel.getSkuId(), "onboarding_gift", null, 4, null);
        remoteLogger.get().onError(error);
    }
}
