/*
 * Drives an onboarding flow: integer action, selection and navigation events from the view are
 * dispatched to step handlers that record analytics, update a shared OnboardingState and tell the
 * bound OnboardingView which screen or dialog to show next. Sign-in, subscription validation,
 * upsell config, saving properties and push scheduling run through injected use cases, most behind
 * dagger.Lazy. Single subscriptions made here go into one CompositeDisposable, which unbindView
 * clears right after resetting the state. attach binds the view and starts device authorization.
 * Every view call is guarded, so it is skipped whenever getView() returns null.
 */
package app.onboarding;

import android.annotation.SuppressLint;

import app.base.BasePresenter;
import app.billing3.PlanPeriod;
import app.billing3.PurchaseState;
import app.billing5.BasePurchaseUseCase;
import app.billing5.ProductsUseCase;
import app.config.M9VariantConfig;
import app.config.SubscriptionPeriodKt;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.log.LogFacade;
import app.mapper.OnboardingMapper;
import app.model2.FacebookTokenRequest;
import app.onboarding2.OnboardingMode;
import app.policy.AcceptPolicyRequest;
import app.push.PushRequest;
import app.rx.observer.LoggingCompletableObserver;
import app.rx.observer.LoggingSingleObserver;
import app.segment.sync.SegmentUpdater;
import app.session.CurrentUserUseCase;
import app.subscription2.RegionCheck;
import app.ui.util.Clock;
import app.userdata2.FacebookSyncUseCase;
import app.userdata2.SaveUserPropertiesUseCase;
import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;
import device.usecase.DeviceEventUseCase;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import reminder.worker.DiscountReminderScheduler;
import scheduling.usecase.PushRequestUseCase;
import scheduling.usecase.ScheduleDailyPushUseCase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OnboardingPresenter extends BasePresenter<OnboardingView> {
    /**
     * Each dagger.Lazy creates its object on the first get() and returns that same instance on
     * later calls, so a request set through one get() is seen by the next.
     */
    private final dagger.Lazy<OnboardingAnalytics> analytics;
    private final OnboardingMapper propertiesMapper;
    private final dagger.Lazy<FacebookSyncUseCase> facebookSignInUseCase;
    private final dagger.Lazy<PushRequestUseCase> sendPushStatisticsUseCase;
    private final dagger.Lazy<SaveUserPropertiesUseCase> saveUserPropertiesUseCase;
    private final dagger.Lazy<BasePurchaseUseCase> validateSubscriptionUseCase;
    private final DeviceEventUseCase userAuthorizationUseCase;
    private final dagger.Lazy<ScheduleDailyPushUseCase> scheduleDailyPushUseCase;
    /**
     * Mutable flow state, also written by SubscriptionResultHandler through getOnboardingState;
     * unbindView resets it.
     */
    private final OnboardingState onboardingState;
    private final dagger.Lazy<SegmentUpdater> segmentationAnalytics;
    private final dagger.Lazy<Clock> timeProvider;
    private final dagger.Lazy<CurrentUserUseCase> acceptPolicyUseCase;
    private final dagger.Lazy<RegionCheck> upsellResolver;
    private final dagger.Lazy<ProductsUseCase> getUpsellPlanAbConfigUseCase;
    private final dagger.Lazy<DiscountReminderScheduler> localPushDiscountWorker;
    /**
     * Holds the upsell, validation and Facebook sign-in subscriptions. The accept-policy call in
     * trackAndSubscribe is not added here, so clearing this does not reach it.
     */
    private final CompositeDisposable disposables;

    public OnboardingPresenter(dagger.Lazy<OnboardingAnalytics> onboardingAnalytics, OnboardingMapper propertiesMapper, dagger.Lazy<FacebookSyncUseCase> facebookSignInUseCase, dagger.Lazy<PushRequestUseCase> sendPushStatisticsUseCase, dagger.Lazy<SaveUserPropertiesUseCase> saveCurrentUserPropertiesUseCase, dagger.Lazy<BasePurchaseUseCase> validateSubscriptionUseCase, DeviceEventUseCase userAuthorizationUseCase, dagger.Lazy<ScheduleDailyPushUseCase> scheduleDailyPushUseCase, OnboardingState onboardingViewModel, dagger.Lazy<SegmentUpdater> segmentationAnalytics, dagger.Lazy<Clock> timeProvider, dagger.Lazy<CurrentUserUseCase> acceptPolicyUseCase, dagger.Lazy<RegionCheck> upsellResolver, dagger.Lazy<ProductsUseCase> getUpsellPlanAbConfigUseCase, dagger.Lazy<DiscountReminderScheduler> localPushDiscountWorker) {
        // A null argument fails construction before any field is assigned.
        Intrinsics.checkNotNullParameter(onboardingAnalytics, "onboardingAnalytics");
        Intrinsics.checkNotNullParameter(propertiesMapper, "propertiesMapper");
        Intrinsics.checkNotNullParameter(facebookSignInUseCase, "facebookSignInUseCase");
        Intrinsics.checkNotNullParameter(sendPushStatisticsUseCase, "sendPushStatisticsUseCase");
        Intrinsics.checkNotNullParameter(saveCurrentUserPropertiesUseCase, "saveCurrentUserPropertiesUseCase");
        Intrinsics.checkNotNullParameter(validateSubscriptionUseCase, "validateSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(userAuthorizationUseCase, "userAuthorizationUseCase");
        Intrinsics.checkNotNullParameter(scheduleDailyPushUseCase, "scheduleDailyPushUseCase");
        Intrinsics.checkNotNullParameter(onboardingViewModel, "onboardingViewModel");
        Intrinsics.checkNotNullParameter(segmentationAnalytics, "segmentationAnalytics");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(acceptPolicyUseCase, "acceptPolicyUseCase");
        Intrinsics.checkNotNullParameter(upsellResolver, "upsellResolver");
        Intrinsics.checkNotNullParameter(getUpsellPlanAbConfigUseCase, "getUpsellPlanAbConfigUseCase");
        Intrinsics.checkNotNullParameter(localPushDiscountWorker, "localPushDiscountWorker");
        this.analytics = onboardingAnalytics;
        this.propertiesMapper = propertiesMapper;
        this.facebookSignInUseCase = facebookSignInUseCase;
        this.sendPushStatisticsUseCase = sendPushStatisticsUseCase;
        this.saveUserPropertiesUseCase = saveCurrentUserPropertiesUseCase;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
        this.userAuthorizationUseCase = userAuthorizationUseCase;
        this.scheduleDailyPushUseCase = scheduleDailyPushUseCase;
        this.onboardingState = onboardingViewModel;
        this.segmentationAnalytics = segmentationAnalytics;
        this.timeProvider = timeProvider;
        this.acceptPolicyUseCase = acceptPolicyUseCase;
        this.upsellResolver = upsellResolver;
        this.getUpsellPlanAbConfigUseCase = getUpsellPlanAbConfigUseCase;
        this.localPushDiscountWorker = localPushDiscountWorker;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Runs after Facebook sign-in succeeds. It marks the start screen as shown, then branches on
     * the user's properties: unfinished onboarding shows the Facebook success screen; finished
     * onboarding re-checks the subscription, and handleSubscriptionResult picks the screen.
     */
    private final void onFacebookAuthorized(User user) {
        this.onboardingState.setStartScreenShown(true);
        boolean available = !user.getUserProperties().isOnboardingFinished();
        LogFacade.broadcaster.debug("onFacebookAuthorizationComplete %s", user);
        if (available) {
            OnboardingView view = getView();
            if (view != null) {
                view.showFacebookSuccess();
                return;
            }
            return;
        }
        validateSubscription();
    }

    /**
     * Action 8: records the first step, then routes by subscription state exactly as action 12
     * does.
     */
    private final void onNextClicked() {
        this.analytics.get().trackStepOne();
        navigateAfterStart();
    }

    /**
     * Action 6: tracks the skip and asks for confirmation.
     */
    private final void onScreenDismissed() {
        this.analytics.get().trackSkip();
        OnboardingView view = getView();
        if (view != null) {
            view.showSkipDialog();
        }
    }

    /**
     * Action 7: tracks the second step and moves to the next screen.
     */
    private final void onScreenSkipped() {
        this.analytics.get().trackStepTwo();
        OnboardingView view = getView();
        if (view != null) {
            view.showNext();
        }
    }

    /**
     * Action 5: the selected mode is tracked before the push permission screen; it may still be
     * null if it was never set or was cleared by reset.
     */
    private final void onDataRequested() {
        OnboardingMode selection = this.onboardingState.getCurrentSubscription();
        this.analytics.get().trackLevel(selection);
        OnboardingView view = getView();
        if (view != null) {
            view.showPushPermission();
        }
    }

    /**
     * Routes by the cached subscription flag: active goes to the start screen, otherwise the plan
     * picker opens on the stored period. Example: after reset the flag is false and the period
     * MONTHLY, so showPlanPicker(MONTHLY) is called.
     */
    private final void navigateAfterStart() {
        if (this.onboardingState.isSubscriptionActive()) {
            OnboardingView view = getView();
            if (view != null) {
                view.showStartScreen(true);
                return;
            }
            return;
        }
        OnboardingView view2 = getView();
        if (view2 != null) {
            view2.showPlanPicker(this.onboardingState.getSubscriptionPeriod());
        }
    }

    /**
     * Action 2: tracks the goal and shows upsell loading. On success, the config becomes a
     * PlanPeriod in the state, which later drives the plan picker and the LIFE_TIME check in
     * showPaywallIfNeeded. On error, only a log line is written. Neither outcome makes a view call
     * here.
     */
    private final void loadUpsellPlan() {
        this.analytics.get().trackAnswer(this.onboardingState.getUserProfile());
        OnboardingView view = getView();
        if (view != null) {
            view.showUpsellLoading();
        }
        CompositeDisposable compositeDisposable = this.disposables;
        Single prepareSingle = this.getUpsellPlanAbConfigUseCase.get().prepareSingle();
        // Success callback. The expression check rejects a null config before it is converted.
        final class SubscriptionPeriodUpdater extends Lambda<Unit> implements Function1<M9VariantConfig, Unit> {
            SubscriptionPeriodUpdater() {
                super(1);
            }

            public final void onPeriodLoaded(M9VariantConfig config) {
                OnboardingState onboardingState = OnboardingPresenter.this.onboardingState;
                Intrinsics.checkNotNullExpressionValue(config, "it");
                onboardingState.setSubscriptionPeriod(SubscriptionPeriodKt.toSubscriptionPeriod(config));
            }

            @Override
            public Unit invoke(M9VariantConfig m9VariantConfig) {
                onPeriodLoaded(m9VariantConfig);
                return Unit.INSTANCE;
            }
        }
        Function1 updater = new SubscriptionPeriodUpdater();
        final UpsellPlanErrorLogger errorLogger = UpsellPlanErrorLogger.INSTANCE;
        // Adding the subscription to disposables lets unbindView cancel a pending load.
        compositeDisposable.add(prepareSingle.subscribe(o -> updater.invoke(o), o -> errorLogger.invoke(o)));
    }

    /**
     * Action 4: tracks the workout place and shows the segment prompt.
     */
    private final void onSegmentationDone() {
        this.analytics.get().trackSelection(this.onboardingState.getPushConfig());
        OnboardingView view = getView();
        if (view != null) {
            view.showSegmentPrompt();
        }
    }

    /**
     * Action 3: tracks the chosen segment set and shows the plan-selected screen.
     */
    private final void onPlanSelected() {
        this.analytics.get().trackLorroNo(this.onboardingState.getSegments());
        OnboardingView view = getView();
        if (view != null) {
            view.showPlanSelected();
        }
    }

    /**
     * Snapshots the whole current state into properties. The mapper runs first, so the stamp below
     * replaces any updatedAt it set.
     */
    private final void saveUserProperties() {
        UserPropertiesEntity properties = this.propertiesMapper.toUserProperties(this.onboardingState);
        // The stamp is in whole seconds because toSeconds truncates: 1_234_567 ms becomes 1_234 s.
        properties.setUpdatedAt(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        this.saveUserPropertiesUseCase.get().setUserProperties(properties);
        // The result only reaches a logging observer. The same Lazy instance that received the
        // properties runs the request. It is called from action 9, onPushSetupDone and select
        // action 10.
        this.saveUserPropertiesUseCase.get().execute(new LoggingSingleObserver<>());
    }

    /**
     * Select action 3: shows the chosen segments at once, then sends the accept-policy request. On
     * success, it tracks ready and re-checks the subscription; that result only updates the cached
     * flag through SubscriptionResultHandler, with no view call. On failure, only trackReady runs,
     * so that event fires either way.
     */
    private final void acceptPolicy() {
        OnboardingView view = getView();
        if (view != null) {
            view.showSegments(this.onboardingState.getSegments());
        }
        trackAndSubscribe(new LoggingCompletableObserver() {
            @Override
            public void onComplete() {
                ((OnboardingAnalytics) OnboardingPresenter.this.analytics.get()).trackReady();
                Function1 resultHandler = new SubscriptionResultHandler(OnboardingPresenter.this);
                final SubscriptionErrorLogger errorLogger = SubscriptionErrorLogger.INSTANCE;
                OnboardingPresenter.this.disposables.add(((BasePurchaseUseCase) OnboardingPresenter.this.validateSubscriptionUseCase.get()).prepareSingle().subscribe(o -> resultHandler.invoke(o), o -> errorLogger.invoke(o)));
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                ((OnboardingAnalytics) OnboardingPresenter.this.analytics.get()).trackReady();
            }
        });
    }

    /**
     * Checks the subscription and lets handleSubscriptionResult choose the screen. For one
     * failure, doOnError shows the view error first, and then the subscriber's error callback logs
     * the throwable.
     */
    private final void validateSubscription() {
        CompositeDisposable compositeDisposable = this.disposables;
        Single prepareSingle = this.validateSubscriptionUseCase.get().prepareSingle();
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable e) {
                OnboardingView view = OnboardingPresenter.this.getView();
                if (view != null) {
                    view.showError();
                }
            }
        }
        Function1 errorHandler = new ErrorHandler();
        Single doOnError = prepareSingle.doOnError(o -> errorHandler.invoke(o));
        final class StateHandler extends Lambda<Unit> implements Function1<PurchaseState, Unit> {
            StateHandler() {
                super(1);
            }

            public final void onStateChanged(PurchaseState state) {
                OnboardingPresenter onboardingPresenter = OnboardingPresenter.this;
                Intrinsics.checkNotNullExpressionValue(state, "it");
                onboardingPresenter.handleSubscriptionResult(state);
            }

            @Override
            public Unit invoke(PurchaseState purchaseState) {
                onStateChanged(purchaseState);
                return Unit.INSTANCE;
            }
        }
        Function1 stateHandler = new StateHandler();
        final SubscriptionValidationFailureLogger failureLogger = SubscriptionValidationFailureLogger.INSTANCE;
        compositeDisposable.add(doOnError.subscribe(o -> stateHandler.invoke(o), o -> failureLogger.invoke(o)));
    }

    /**
     * Caches whether the state is Purchased, then picks analytics and screen. Purchased reports
     * onSubscribed and calls showError. Initial reports onExpired and shows the alternative
     * screen. Any other state reports nothing and calls showError. Only Initial reaches
     * showAlternativeScreen.
     */
    private final void handleSubscriptionResult(PurchaseState state) {
        boolean isActive = state instanceof PurchaseState.Purchased;
        boolean isStart = state instanceof PurchaseState.Initial;
        onboardingState.setSubscriptionActive(isActive);
        if (isActive) {
            this.segmentationAnalytics.get().onSubscribed();
        } else if (isStart) {
            this.segmentationAnalytics.get().onExpired();
        }
        if (isActive || !isStart) {
            OnboardingView view = getView();
            if (view != null) {
                view.showError();
                return;
            }
            return;
        }
        OnboardingView view2 = getView();
        if (view2 != null) {
            view2.showAlternativeScreen();
        }
    }

    /**
     * Runs the device event use case with a logging observer; its result never touches the view or
     * state here.
     */
    private final void authorizeUser() {
        this.userAuthorizationUseCase.execute(new LoggingSingleObserver<>());
    }

    /**
     * Static accessor for the private state, used by SubscriptionResultHandler from outside this
     * class.
     */
    public static final OnboardingState getOnboardingState(OnboardingPresenter presenter) {
        return presenter.onboardingState;
    }

    /**
     * START_SCREEN_REGISTERED sets the shown flag and calls showDefaultError. REGISTRATION sets
     * the flag and finishes onboarding. START_SCREEN_UNREGISTERED calls showDefaultError without
     * setting the flag.
     */
    public final void onScreenSourceChanged(ScreenSource screenSource) {
        Intrinsics.checkNotNullParameter(screenSource, "screenSource");
        switch (screenSource) {
            case START_SCREEN_REGISTERED:
                this.onboardingState.setStartScreenShown(true);
                OnboardingView view = getView();
                if (view != null) {
                    view.showDefaultError();
                    return;
                }
                return;
            case REGISTRATION:
                this.onboardingState.setStartScreenShown(true);
                OnboardingView view2 = getView();
                if (view2 != null) {
                    view2.finishOnboarding();
                    return;
                }
                return;
            case START_SCREEN_UNREGISTERED:
                OnboardingView view3 = getView();
                if (view3 != null) {
                    view3.showDefaultError();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * For navigationAction 8 the view gets showPageTransition twice, through two getView()
     * lookups; for any other value it gets it once.
     */
    public final void onNavigationEvent(int navigationAction) {
        switch (navigationAction) {
            case 8:
                OnboardingView view = getView();
                if (view != null) {
                    view.showPageTransition();
                }
                OnboardingView view1 = getView();
                if (view1 != null) {
                    view1.showPageTransition();
                    return;
                }
                return;
            default:
                OnboardingView view2 = getView();
                if (view2 != null) {
                    view2.showPageTransition();
                    return;
                }
                return;
        }
    }

    /**
     * Shared by onSkipped, onPushRequestClosed and onFlowFinished; each lands on
     * showStartScreen(true).
     */
    public final void showMainScreen() {
        OnboardingView view = getView();
        if (view != null) {
            view.showStartScreen(true);
        }
    }

    /**
     * The plan step was skipped: the segment records it, and the flow goes on to the schedule step.
     */
    public final void onSkipped() {
        // The segment update runs before the view check, so it is reported even when no view is
        // bound.
        this.segmentationAnalytics.get().onSkipped();
        showMainScreen();
    }

    /**
     * The plan step was closed without a purchase; the flow goes on to the schedule step.
     */
    public final void onPushRequestClosed() {
        showMainScreen();
    }

    /**
     * The plan step finished; the flow goes on to the schedule step.
     */
    public final void onFlowFinished() {
        showMainScreen();
    }

    public final void onScreenCompleted() {
        OnboardingView view = getView();
        if (view != null) {
            view.showCompleted();
        }
    }

    /**
     * hideProgress comes from ProgressView, which OnboardingView extends.
     */
    public final void onBackPressed() {
        OnboardingView view = getView();
        if (view != null) {
            view.hideProgress();
        }
    }

    /**
     * Dispatches step actions. -1 and 10 do nothing, and ids with no case show the default error;
     * where the default label sits does not change matching. Example: eventId 13 shows the default
     * error.
     */
    public final void onActionEvent(int eventId) {
        switch (eventId) {
            case -1:
            case 10:
                return;
            default:
                OnboardingView view = getView();
                if (view != null) {
                    view.showDefaultError();
                    return;
                }
                return;
            case 1:
                OnboardingView view2 = getView();
                if (view2 != null) {
                    view2.showFinish();
                    return;
                }
                return;
            case 2:
                loadUpsellPlan();
                return;
            case 3:
                onPlanSelected();
                return;
            case 4:
                onSegmentationDone();
                return;
            case 5:
                onDataRequested();
                return;
            case 6:
                onScreenDismissed();
                return;
            case 7:
                onScreenSkipped();
                return;
            case 8:
                onNextClicked();
                return;
            case 9:
                saveUserProperties();
                // The save is issued before the subscription check, as in onPushSetupDone.
                validateSubscription();
                return;
            case 11:
                OnboardingView view3 = getView();
                if (view3 != null) {
                    view3.showStartScreen(true);
                    return;
                }
                return;
            case 12:
                navigateAfterStart();
                return;
        }
    }

    public final void onPaywallRequested() {
        showPaywallIfNeeded();
    }

    /**
     * time is epoch milliseconds. It is stored raw, formatted as 24-hour HH:mm in the device's
     * default time zone with US digits, and that string goes to the push request, the log and
     * analytics. Example: 0 in a UTC zone formats as "00:00".
     */
    public final void onScheduleDailyClicked(long time) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
        this.onboardingState.setScheduledTime(time);
        String parsedTime = formatter.format(Long.valueOf(time));
        LogFacade.broadcaster.debug("onScheduleDailyClicked %s", parsedTime);
        ScheduleDailyPushUseCase scheduleDailyPushUseCase = this.scheduleDailyPushUseCase.get();
        Intrinsics.checkNotNullExpressionValue(parsedTime,
                "formattedTime");
        scheduleDailyPushUseCase.setRequest(new ScheduleDailyPushRequest(parsedTime));
        // Executes on the same Lazy instance that just received the request.
        this.scheduleDailyPushUseCase.get().execute(new LoggingCompletableObserver());
        this.analytics.get().trackWorkoutTime(parsedTime);
    }

    /**
     * Same as action 9, preceded by the done event.
     */
    public final void onPushSetupDone() {
        this.analytics.get().trackDone();
        saveUserProperties();
        validateSubscription();
    }

    /**
     * Selection events. 7 and 8 share the step screen, unlisted values do nothing, and 5, 6 and 9
     * track analytics after the view call, whether or not a view is bound.
     */
    public final void onSelectAction(int action) {
        switch (action) {
            case 7:
            case 8:
                OnboardingView view = getView();
                if (view != null) {
                    view.showStep();
                    return;
                }
                return;
            case 1:
                OnboardingView view2 = getView();
                if (view2 != null) {
                    // The loading flag mirrors whether the start screen was already shown.
                    view2.setLoading(this.onboardingState.isStartScreenShown());
                    return;
                }
                return;
            case 2:
                OnboardingView view3 = getView();
                if (view3 != null) {
                    view3.showPolicyDialog();
                    return;
                }
                return;
            case 3:
                acceptPolicy();
                return;
            case 4:
                OnboardingView view4 = getView();
                if (view4 != null) {
                    view4.showConfirmDialog();
                    return;
                }
                return;
            case 5:
                OnboardingView view5 = getView();
                if (view5 != null) {
                    view5.showPermissionDenied();
                }
                this.analytics.get().trackBack();
                return;
            case 6:
                OnboardingView view6 = getView();
                if (view6 != null) {
                    view6.showPermissionRequest();
                }
                this.analytics.get().trackFinish();
                return;
            case 9:
                OnboardingView view7 = getView();
                if (view7 != null) {
                    view7.showTimeSettings();
                }
                this.analytics.get().trackSkipAll();
                return;
            case 10:
                OnboardingView view8 = getView();
                if (view8 != null) {
                    view8.showAdditionalSetup();
                }
                // The reminder is enqueued and the properties saved whether or not a view is
                // bound.
                this.localPushDiscountWorker.get().enqueueDiscountReminder();
                saveUserProperties();
                return;
            case 11:
                OnboardingView view9 = getView();
                if (view9 != null) {
                    view9.showPlanLoadError();
                    return;
                }
                return;
            case 12:
                OnboardingView view10 = getView();
                if (view10 != null) {
                    view10.showBackOption();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * A LIFE_TIME period, or RegionCheck.isRestricted() returning true, skips the paywall for the
     * start screen. Otherwise the paywall prompt is shown. Example: the default MONTHLY period
     * with isRestricted() false shows the prompt.
     */
    public final void showPaywallIfNeeded() {
        if (this.onboardingState.getSubscriptionPeriod() == PlanPeriod.LIFE_TIME || this.upsellResolver.get().isRestricted()) {
            OnboardingView view = getView();
            if (view != null) {
                view.showStartScreen(true);
                return;
            }
            return;
        }
        OnboardingView view2 = getView();
        if (view2 != null) {
            view2.showPaywallPrompt();
        }
    }

    public final void sendAppVersionStats(int pushId, String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        // The PushRequest carries pushId, two fixed 1 values and the version. The same Lazy
        // instance then executes it, with only a logging observer.
        this.sendPushStatisticsUseCase.get().setPushRequest(new PushRequest(pushId, 1, 1, appVersion));
        this.sendPushStatisticsUseCase.get().execute(new LoggingCompletableObserver());
    }

    @Override
    public void unbindView() {
        // The state is reset and pending upsell, validation and Facebook subscriptions are
        // disposed before the base class drops the view, so their callbacks do not fire
        // afterwards.
        this.onboardingState.reset();
        this.disposables.clear();
        super.unbindView();
    }

    public final void onLocalPushRequested() {
        // Sends the accept-policy request stamped with the current time. The plain logging
        // observer means no analytics or subscription check follows, unlike acceptPolicy.
        trackAndSubscribe(new LoggingCompletableObserver());
    }

    public void attach(OnboardingView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is bound before authorization starts.
        super.bindView(view);
        authorizeUser();
    }

    @SuppressLint({"CheckResult"})
    private final void trackAndSubscribe(CompletableObserver observer) {
        // Stamps the request with the Clock's current seconds, then subscribes the given observer.
        // This subscription is not held in disposables.
        CurrentUserUseCase currentUserUseCase = this.acceptPolicyUseCase.get();
        long nowSeconds = this.timeProvider.get().nowSeconds();
        currentUserUseCase.setRequest(new AcceptPolicyRequest(nowSeconds));
        this.acceptPolicyUseCase.get().prepareCompletable().subscribe(observer);
    }

    /**
     * Wraps the token in a request and runs sign-in. On failure, doOnError writes the debug line
     * and the LoggingSingleObserver receives the error. On success, doAfterSuccess calls
     * onFacebookAuthorized after the observer's onSuccess. The observer is kept in disposables, so
     * unbindView cancels a pending sign-in.
     */
    public final void onFacebookTokenReceived(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.facebookSignInUseCase.get().setFacebookRequest(new FacebookTokenRequest(token));
        CompositeDisposable compositeDisposable = this.disposables;
        Single prepareSingle = this.facebookSignInUseCase.get().prepareSingle();
        final FacebookAuthFailureLogger failureLogger = FacebookAuthFailureLogger.INSTANCE;
        Single doOnError = prepareSingle.doOnError(o -> failureLogger.invoke(o));
        final class FacebookAuthHandler extends Lambda<Unit> implements Function1<User, Unit> {
            FacebookAuthHandler() {
                super(1);
            }

            public final void onUser(User user) {
                LogFacade.broadcaster.debug("Facebook authorize success!");
                OnboardingPresenter onboardingPresenter = OnboardingPresenter.this;
                Intrinsics.checkNotNullExpressionValue(user, "user");
                onboardingPresenter.onFacebookAuthorized(user);
            }

            @Override
            public Unit invoke(User user) {
                onUser(user);
                return Unit.INSTANCE;
            }
        }
        Function1 facebookAuthorize = new FacebookAuthHandler();
        compositeDisposable.add(((Disposable) doOnError.doAfterSuccess(o -> facebookAuthorize.invoke(o)).subscribeWith(new LoggingSingleObserver<>())));
    }
}
