/*
 * Drives the main screen from use-case results and calls the bound view only when getView returns
 * one. checkUserAuthorization starts the flow: after the device check succeeds, it refreshes user
 * properties and then, depending on the stored terms state, either shows the empty state or
 * schedules jobs, fetches the update config and shows loading. validateSubscription and
 * initializeFoodSection read the purchase state and choose a view action from it. Subscriptions
 * that must stop with the view go into disposables. The food-section check sits in
 * pendingSubscription so a tab change can cancel it alone, and unbindView ends both.
 */
package app.main.presenter;

import analytics2.WorkoutEventLogger;

import app.activity.ActivityAwareScreen;
import app.auth.PrebuiltException;
import app.base.BasePresenter;
import app.billing3.PurchaseState;
import app.billing3.PurchaseStateKt;
import app.billing5.BasePurchaseUseCase;
import app.billing5.PurchaseSyncUseCase;
import app.config.AppUpdateConfig;
import app.entity.DeviceEntity;
import app.entity.UserPropertiesEntity;
import app.prefs.AppPreferences;
import app.push.PushRequest;
import app.rx.observer.LoggingCompletableObserver;
import app.rx.observer.LoggingSingleObserver;
import app.segmentation.SegmentationScheduler;
import app.userdata2.GetUserPropertiesUseCase;
import app.userdata2.LoadUserDataUseCase;
import app.userdata2.SaveUserPropertiesUseCase;

import device.usecase.DeviceEventUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import purchase.RemoteConfigFetchUseCase;

import scheduling.usecase.PushRequestUseCase;

import sendresult.SendResult;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MainPresenter extends BasePresenter<MainScreenView> {
    /**
     * A successful DeviceEntity result triggers the whole start-up sequence in
     * checkUserAuthorization; the entity itself is only logged.
     */
    private final DeviceEventUseCase userAuthorizationUseCase;
    private final GetUserPropertiesUseCase getCurrentUserPropertiesUseCase;
    /**
     * Third step of the property refresh, run only after the save succeeds.
     */
    private final LoadUserDataUseCase syncUserPropertiesUseCase;
    private final PushRequestUseCase sendPushStatisticsUseCase;
    private final SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase;
    private final PurchaseSyncUseCase updatePurchaseUseCase;
    private final BasePurchaseUseCase validateSubscriptionUseCase;
    private final ActivityAwareScreen appStateTracker;
    private final AppPreferences preference;
    private final SegmentationScheduler jobSchedulerManager;
    private final RemoteConfigFetchUseCase updateConfigUseCase;
    private final MainScreenViewModel viewModel;
    private final WorkoutEventLogger pushAnalytics;
    /**
     * Cleared, not disposed, in unbindView, so the same container accepts new subscriptions if the
     * presenter is bound again.
     */
    private final CompositeDisposable disposables;
    /**
     * Holds only the latest initializeFoodSection subscription. It is kept out of disposables so
     * selectTab can cancel that check without touching the others.
     */
    private Disposable pendingSubscription;

    private final void scheduleJobs() {
        this.jobSchedulerManager.scheduleJobs();
    }

    /**
     * Read, modify, then save. The entity from the get use case is changed in place and passed on,
     * so the save always stores onboardingFinished as true. A failed read stops the chain and is
     * only logged.
     */
    private final void syncUserProperties() {
        this.getCurrentUserPropertiesUseCase.execute(new LoggingSingleObserver<UserPropertiesEntity>() {
            @Override
            public void onSuccess(UserPropertiesEntity userProperties) {
                super.onSuccess(userProperties);
                userProperties.setOnboardingFinished(true);
                // Whole seconds, truncated: 1700000000999 ms becomes 1700000000.
                userProperties.setUpdatedAt(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
                saveUserProperties(userProperties);
            }
        });
    }

    /**
     * Second step of syncUserProperties; only its success starts the sync request.
     */
    private final void saveUserProperties(UserPropertiesEntity userProperties) {
        // The entity has to be set before execute, because execute takes no argument to carry it.
        this.saveCurrentUserPropertiesUseCase.setUserProperties(userProperties);
        this.saveCurrentUserPropertiesUseCase.execute(new LoggingSingleObserver<UserPropertiesEntity>() {
            @Override
            public void onSuccess(UserPropertiesEntity userProperties) {
                super.onSuccess(userProperties);
                timber.log.Timber.d("Saving user properties: %s, ready to putting them!", userProperties);
                // Unlike the two earlier steps, this subscription goes into disposables, so
                // unbindView stops it. doOnError only peeks: the error still reaches the logging
                // observer after any tooltips are shown.
                disposables.add(syncUserPropertiesUseCase.prepareCompletable()
                        .doOnError(error -> {
                            // Only this error type reaches the user; any other failure is just
                            // logged.
                            if (error instanceof PrebuiltException) {
                                MainScreenView view = getView();
                                if (view != null) {
                                    view.showTooltips();
                                }
                            }
                        })
                        .subscribeWith(new LoggingSingleObserver<>()));
            }
        });
    }

    /**
     * The flag is true for a Purchased state (see validateSubscription). A non-purchased result
     * with a live activity hides loading, while a purchased result leaves the view as it is. Both
     * conditions must hold, so a dead activity is skipped even when a view is still bound.
     */
    private final void handleAppStateChange(boolean backgrounded) {
        if (!backgrounded && this.appStateTracker.isActivityAlive()) {
            MainScreenView view = this.getView();
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    /**
     * Hard update is checked first, so with both flags set only showContent runs; with neither
     * flag set the view is untouched. The subscription is in disposables, so an unbind before the
     * config arrives drops the result.
     */
    private final void fetchAppUpdateConfig() {
        this.disposables.add(this.updateConfigUseCase.prepareCompletable().subscribeWith(new LoggingSingleObserver<AppUpdateConfig>() {
            @Override
            public void onSuccess(AppUpdateConfig appUpdateConfig) {
                super.onSuccess(appUpdateConfig);
                MainScreenView view;
                if (appUpdateConfig.getHardUpdate()) {
                    view = getView();
                    if (view != null) {
                        view.showContent();
                    }
                } else if (appUpdateConfig.getSoftUpdate()) {
                    view = getView();
                    if (view != null) {
                        view.navigateToWorkouts();
                    }
                }

            }
        }));
    }

    public MainPresenter(DeviceEventUseCase userAuthorizationUseCase, GetUserPropertiesUseCase
            getCurrentUserPropertiesUseCase, LoadUserDataUseCase syncUserPropertiesUseCase,
                         PushRequestUseCase sendPushStatisticsUseCase, SaveUserPropertiesUseCase
                                 saveCurrentUserPropertiesUseCase, PurchaseSyncUseCase updatePurchaseUseCase,
                         BasePurchaseUseCase validateSubscriptionUseCase,
                         ActivityAwareScreen appStateTracker, AppPreferences preference,
                         SegmentationScheduler jobSchedulerManager, RemoteConfigFetchUseCase
                                 updateConfigUseCase, MainScreenViewModel viewModel,
                         WorkoutEventLogger pushAnalytics) {
        super();
        this.userAuthorizationUseCase = userAuthorizationUseCase;
        this.getCurrentUserPropertiesUseCase = getCurrentUserPropertiesUseCase;
        this.syncUserPropertiesUseCase = syncUserPropertiesUseCase;
        this.sendPushStatisticsUseCase = sendPushStatisticsUseCase;
        this.saveCurrentUserPropertiesUseCase = saveCurrentUserPropertiesUseCase;
        this.updatePurchaseUseCase = updatePurchaseUseCase;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
        this.appStateTracker = appStateTracker;
        this.preference = preference;
        this.jobSchedulerManager = jobSchedulerManager;
        this.updateConfigUseCase = updateConfigUseCase;
        this.viewModel = viewModel;
        this.pushAnalytics = pushAnalytics;
        this.disposables = new CompositeDisposable();
    }

    /**
     * This method and the next two each forward to one view call and do nothing while no view is
     * bound.
     */
    public final void showWorkouts() {
        MainScreenView view = this.getView();
        if (view != null) {
            view.dismissBanner();
        }

    }

    public final void showProfile() {
        MainScreenView view = this.getView();
        if (view != null) {
            view.refresh();
        }

    }

    public final void showProgramsTabs() {
        MainScreenView view = this.getView();
        if (view != null) {
            view.showProgress();
        }

    }

    /**
     * The pending food-section check is cancelled before the null check. Even a null tab, which
     * then throws NullPointerException, stops that check. The stored tab is the value
     * onFoodTabSelected compares against.
     */
    public final void selectTab(MainTab tab) {
        Disposable pending = this.pendingSubscription;
        if (pending != null && !pending.isDisposed()) {
            pending.dispose();
        }

        Objects.requireNonNull(tab);
        this.viewModel.setSelectedTab(tab);
    }

    /**
     * Acts only when the stored tab is TAB_FOOD; any other stored value leaves the view alone.
     */
    public final void onFoodTabSelected() {
        MainTab selectedTab = this.viewModel.getSelectedTab();
        if (selectedTab == MainTab.TAB_FOOD) {
            MainScreenView view = this.getView();
            if (view != null) {
                view.showCongrats();
            }
        }

    }

    public final void trackEvent(String category, String action, String label, long dealId, long price) {
        // Mask 32 gives the category its default, an empty one.
        WorkoutEventLogger.logEvent$default(this.pushAnalytics, category, action, label, dealId, price, (String)null, 32, (Object)null);
    }

    /**
     * A null appCode is sent as 0, e.g. (null, v) builds PushRequest(0, 1, 1, v). The two middle
     * arguments are fixed at 1 for every call. The observer only logs and is not added to
     * disposables.
     */
    public final void sendAppVersion(Integer appCode, String appVersion) {
        this.sendPushStatisticsUseCase.setPushRequest(new PushRequest(appCode != null ? appCode : 0, 1, 1, appVersion));
        this.sendPushStatisticsUseCase.execute(new LoggingCompletableObserver());
    }

    public final void openFoodSection() {
        MainScreenView view = this.getView();
        if (view != null) {
            view.showCongrats();
        }

    }

    /**
     * The result is only logged. The call is not tracked in disposables, so unbindView here does
     * not cancel it.
     */
    public final void updatePurchase() {
        this.updatePurchaseUseCase.execute(new LoggingCompletableObserver());
    }

    /**
     * Clears rather than disposes the container, so it can be reused after a rebind. The pending
     * food-section check is disposed separately because it never joined the container.
     */
    @Override
    public void unbindView() {
        super.unbindView();
        this.disposables.clear();
        Disposable pending = this.pendingSubscription;
        if (pending != null && !pending.isDisposed()) {
            pending.dispose();
        }

    }

    public final void checkUserAuthorization() {
        this.userAuthorizationUseCase.execute(new LoggingSingleObserver<DeviceEntity>() {
            @Override
            public void onSuccess(DeviceEntity device) {
                super.onSuccess(device);
                // Runs before the terms check, so the property refresh happens whether or not
                // terms were accepted.
                syncUserProperties();
                // A missing or non-Accepted terms state (null fails instanceof) shows the empty
                // state and skips both the jobs and the config fetch.
                if (!(preference.getTermsState() instanceof SendResult.Accepted)) {
                    MainScreenView view = getView();
                    if (view != null) {
                        view.showEmpty();
                    }
                } else {
                    // Jobs and the config request start before loading is shown. The config result
                    // may later switch the view to content or to workouts.
                    scheduleJobs();
                    fetchAppUpdateConfig();
                    MainScreenView view = getView();
                    if (view != null) {
                        view.showLoading();
                    }
                }

            }
        });
    }

    /**
     * Each call adds a new subscription. Failures go only to SubscriptionFailureLogger, so the
     * view is not told about them.
     */
    public final void validateSubscription() {
        this.disposables.add(this.validateSubscriptionUseCase.prepareCompletable().subscribe(
                subscription -> handleAppStateChange(subscription instanceof PurchaseState.Purchased),
                SubscriptionFailureLogger.INSTANCE::invoke));
    }

    /**
     * Opens the paywall only when the positive-feedback flag is set; otherwise it does nothing.
     */
    public final void showSubscriptionIfNeeded() {
        if (this.preference.isPositiveFeedbackReceived()) {
            MainScreenView view = this.getView();
            if (view != null) {
                view.openPaywall();
            }
        }

    }

    /**
     * Branches in order: an active state shows congrats; a LimitedSubscription that isMainUpsell
     * shows failure with its plan type; any other LimitedSubscription shows congrats; every other
     * state navigates to profile. Because isActive is tested first, an active LimitedSubscription
     * never reaches the upsell check. Errors go to SubscriptionRetryErrorLogger.
     */
    public final void initializeFoodSection() {
        // Captured before subscribing so the log below measures the whole check, e.g. a start at
        // 1000 and a result at 1250 logs 250.
        final long startTime = System.currentTimeMillis();
        this.pendingSubscription = this.validateSubscriptionUseCase.prepareCompletable().subscribe(subscription -> {
            timber.log.Timber.d("initializeFoodSection %s", System.currentTimeMillis() - startTime);
            MainScreenView view;
            if (PurchaseStateKt.isActive(subscription)) {
                view = getView();
                if (view != null) {
                    view.showCongrats();
                }
            } else if (subscription instanceof PurchaseState.Purchased.LimitedSubscription) {
                PurchaseState.Purchased.LimitedSubscription state = (PurchaseState.Purchased.LimitedSubscription)subscription;
                if (PurchaseStateKt.isMainUpsell(state)) {
                    view = getView();
                    if (view != null) {
                        view.showFailure(state.getPlanType());
                    }
                    // Stops here so the congrats call below runs only for a LimitedSubscription
                    // that is not the main upsell.
                    return;
                }

                view = getView();
                if (view != null) {
                    view.showCongrats();
                }
            } else {
                view = getView();
                if (view != null) {
                    view.navigateToProfile();
                }
            }
        }, SubscriptionRetryErrorLogger.INSTANCE::invoke);
    }
}
