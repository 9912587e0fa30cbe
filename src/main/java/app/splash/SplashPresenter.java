/*
 * Drives the splash screen: it loads user properties, validates the subscription and then picks
 * the screen the view shows. syncUserProperties starts the chain, and on success it stores the
 * user in the shared params holder. dispatchPurchases then validates the subscription, and
 * dispatchPushResult reads that stored user back to choose a destination and send segment events.
 * The sync and validation subscriptions share one CompositeDisposable that unbindView clears. Each
 * view call is guarded, because the view can be detached by the time a callback arrives.
 */
package app.splash;

import analytics2.WorkoutEventLogger;

import app.auth.PrebuiltException;
import app.base.BasePresenter;
import app.billing3.PurchaseState;
import app.billing5.BasePurchaseUseCase;
import app.billing5.ClearUseCase;
import app.entity.User;
import app.log.LogFacade;
import app.mapping.TypeMappingKt;
import app.model.state.Outcome;
import app.prefs.AppPreferences;
import profile.UserParamsHolder;
import app.progress.RefreshProgressUseCase;
import app.rx.observer.LoggingCompletableObserver;
import app.rx.observer.LoggingSingleObserver;
import app.segment.sync.SegmentUpdater;
import app.share.ShareLinkRepository;
import app.state.ErrorPresenter;
import app.userdata2.LoadUserDataUseCase;
import app.video.FileSystemCleanupTask;
import sendresult.SendResult;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SplashPresenter extends BasePresenter<SplashView> {

    private final FileSystemCleanupTask clearCacheUseCase;
    private final UserParamsHolder userDataContainer;
    private final BasePurchaseUseCase validateSubscriptionUseCase;
    private final ShareLinkRepository firebaseInvitationManager;
    private final RefreshProgressUseCase refreshProgressUseCase;
    private final LoadUserDataUseCase syncUserPropertiesUseCase;
    private final WorkoutEventLogger analytics;
    private final AppPreferences preference;
    /**
     * Holds only the sync and validation subscriptions; the constructor fetch, cache cleanup and
     * progress refresh are never added here, so unbindView does not cancel them.
     */
    private final CompositeDisposable disposables;
    private final SegmentUpdater segmentationAnalytics;
    private final SplashViewModel viewModel;

    public SplashPresenter(ClearUseCase fetchSkuDetailsUseCase,
                           LoadUserDataUseCase syncUserPropertiesUseCase,
                           UserParamsHolder userDataContainer,
                           BasePurchaseUseCase validateSubscriptionUseCase,
                           SegmentUpdater segmentationAnalytics,
                           ShareLinkRepository firebaseInvitationManager,
                           SplashViewModel viewModel,
                           RefreshProgressUseCase refreshProgressUseCase,
                           FileSystemCleanupTask clearCacheUseCase,
                           AppPreferences preference,
                           WorkoutEventLogger analytics) {
        this.disposables = new CompositeDisposable();
        this.syncUserPropertiesUseCase = syncUserPropertiesUseCase;
        this.userDataContainer = userDataContainer;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
        this.segmentationAnalytics = segmentationAnalytics;
        this.firebaseInvitationManager = firebaseInvitationManager;
        this.viewModel = viewModel;
        this.refreshProgressUseCase = refreshProgressUseCase;
        this.clearCacheUseCase = clearCacheUseCase;
        this.preference = preference;
        this.analytics = analytics;

        // Starts the fetch as soon as the presenter is built, before any view is bound, and the
        // presenter keeps no handle to its result.
        fetchSkuDetailsUseCase.execute(new LoggingCompletableObserver());
    }

    public void clearCacheIfFirstRun() {
        if (!preference.isExoplayerMigrated()) {
            clearCacheUseCase.execute(new LoggingCompletableObserver() {
                // The flag is set only on completion, so if cleanup fails the flag stays false and
                // the next call runs the cleanup again.
                @Override
                public void onComplete() {
                    preference.setExoplayerMigrated(true);
                }
            });
        }
    }

    public void resetLoadingState() {
        SplashView view = getView();
        if (view != null) {
            // The busy flag is reset only while a view is attached; with no view, nothing changes.
            viewModel.setBusy(false);
            view.hideProgress2();
        }
    }

    public void logPushEvent(String action, String category, String label) {
        // The current time is read twice, so the two timestamp arguments can differ by a few
        // milliseconds.
        analytics.logEvent(action, category, label, System.currentTimeMillis(), System.currentTimeMillis(), "firebase_push");
    }

    public void resetAnalytics() {
        analytics.logFinisherEvent();
    }

    public void requestProgressRefresh() {
        refreshProgressUseCase
            .prepareCompletable()
            .subscribe(new LoggingSingleObserver<>());
    }

    public void syncUserProperties(final String type) {
        // doOnError runs before the subscriber's error consumer, so on a failure the view is
        // updated first and the error is logged after that.
        disposables.add(syncUserPropertiesUseCase
            .execute()
            .doOnError(new SplashPresenter.SyncPropertiesErrorHandler(this)::invoke)
            .subscribe(
                (user) -> {
                    // The user has to be stored before dispatchPurchases runs, because
                    // dispatchPushResult reads it back from the holder instead of receiving it as
                    // an argument.
                    userDataContainer.setParams(user);
                    dispatchPurchases(type);
                    LogFacade.INSTANCE.verbose("Retrieved properties");
                },
                SyncPropertiesErrorLogger.INSTANCE::invoke
            ));
    }

    private void dispatchPurchases(final String type) {
        LogFacade.INSTANCE.verbose("Handling purchases");
        // The lambda handed to doOnError ignores the error and routes with PurchaseState.Idle, so a screen
        // is still chosen.
        disposables.add(validateSubscriptionUseCase
            .execute()
            .doOnError(it ->
                dispatchPushResult(PurchaseState.Idle.INSTANCE, type))
            .subscribe(
                (action) -> {
                    LogFacade.INSTANCE.verbose("Retrieved subscription");
                    dispatchPushResult(action, type);
                },
                ValidateSubscriptionErrorHandler.INSTANCE::invoke));
    }

    // Picks the next screen from the subscription flag, the terms state and the purchase result.
    private void dispatchPushResult(PurchaseState action,
                                    String type) {
        // Null when no user was stored; premiumVisible is then false, so the method only hides
        // premium through applySubscriptionState.
        User user = userDataContainer.getParams();
        LogFacade.INSTANCE.verbose("Push type: " + type + ", user: " + user);
        boolean premiumVisible = user != null ? user.getUserProperties().isSubscribed() : false;
        // Initial counts as expired: it sends onExpired to the segment updater, and for a
        // subscribed user who accepted the terms it leads to the promo screen.
        boolean expired = action instanceof PurchaseState.Initial;
        trackPushSegment(action instanceof PurchaseState.Purchased, expired);
        boolean termsAccepted = preference.getTermsState() instanceof SendResult.Accepted;
        // Worked cases: a subscribed user who has not accepted the terms goes to the main screen
        // whatever the action. A subscribed user who has accepted sees purchase success with
        // Purchased, the promo with Initial, and onboarding otherwise. A user who is not
        // subscribed only gets premium visibility set and goes to no screen.
        if (premiumVisible == true && !termsAccepted) {
            SplashView view = getView();
            if (view != null) {
                view.showMainScreen();
            }
        } else {
            if (premiumVisible != true) {
                applySubscriptionState(user);
            } else if (action instanceof PurchaseState.Purchased) {
                SplashView view = getView();
                if (view != null) {
                    view.showPurchaseSuccess();
                }
            } else {
                SplashView view = getView();
                if (expired == true) {
                    if (view != null) {
                        view.showPromo();
                    }
                } else if (view != null) {
                    view.showOnboarding();
                }
            }
        }
    }

    /**
     * Purchased takes precedence over expired, and when neither holds no segment call is made.
     */
    private void trackPushSegment(boolean premiumVisible, boolean expired) {
        if (premiumVisible == true) {
            segmentationAnalytics.onSubscribed();
        } else if (expired == true) {
            segmentationAnalytics.onExpired();
        }
    }

    private void applySubscriptionState(User user) {
        // A null user skips the mapping and leaves subscribed null, so premium is hidden.
        Outcome subscribed = user != null ? TypeMappingKt.toType(user) : null;
        SplashView view = getView();
        if (view != null) {
            // Only whether the mapping returned a value counts: a Facebook (Success) or an email
            // (Failure) account both make premium visible.
            boolean premiumVisible = subscribed != null;
            view.setPremiumVisible(premiumVisible);
        }
    }

    @Override
    public void unbindView() {
        // clear disposes the running chains but keeps the container usable, so the presenter can
        // be bound again and add new subscriptions.
        disposables.clear();
        super.unbindView();
    }

    /**
     * Side-effect handler for sync failures, run before the final error consumer; the 1 passed to
     * super is the function's arity.
     */
    static final class SyncPropertiesErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

        private final SplashPresenter presenter;

        SyncPropertiesErrorHandler(SplashPresenter splashPresenter) {
            super(1);
            this.presenter = splashPresenter;
        }

        @Override
        public Unit invoke(Throwable t) {
            PrebuiltException exception = PrebuiltException.INSTANCE;
            // Compared by identity with the shared PrebuiltException instance, so only that exact
            // object hides premium. Any other throwable is handed to a new ErrorPresenter together
            // with the current view, which may be null.
            boolean premiumVisible = (exception == t);
            if (premiumVisible == true) {
                SplashView view = presenter.getView();
                if (view != null) {
                    view.setPremiumVisible(false);
                }
            } else {
                SplashView view = presenter.getView();
                new ErrorPresenter<>(view, t);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds no state, so one shared instance serves every subscription as the final error
     * consumer.
     */
    static final class SyncPropertiesErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {

        public static final SyncPropertiesErrorLogger INSTANCE = new SyncPropertiesErrorLogger();

        SyncPropertiesErrorLogger() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable it) {
            LogFacade.INSTANCE.logMessageWithThrowable(it, "Failed to sync user properties!");
            return Unit.INSTANCE;
        }
    }

    static final class ValidateSubscriptionErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

        /**
         * Holds no state and is shared the same way, as the last error consumer of the validation
         * chain.
         */
        public static final ValidateSubscriptionErrorHandler INSTANCE = new ValidateSubscriptionErrorHandler();

        ValidateSubscriptionErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable it) {
            LogFacade.INSTANCE.logMessageWithThrowable(it, "Failed to validate subscription!");
            return Unit.INSTANCE;
        }
    }
}
