/*
 * Drives the workouts list screen: loads the program's workouts through WorkoutsListUseCase,
 * records the active count and demo flag in the shared WorkoutsListViewModel, and hands the list
 * to the attached WorkoutsView. A feedback-day config, fetched when a program is selected, sets
 * the two workout numbers that scrollToWorkout flags for highlighting. updateWorkoutsNavigation
 * turns the stored counts into pagination button states. attachView must come before results
 * arrive for them to reach the view, setProgramId must come before loadWorkouts, and unbindView
 * disposes every tracked subscription and detaches the view.
 */
package workouts;

import analytics2.WorkoutEventLogger;

import app.base.BasePresenter;

import app.config.RateAppEarlierConfig;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;

import app.rx.observer.LoggingCompletableObserver;

import app.push.PushRequest;

import app.workout.request.WorkoutsRequest;

import scheduling.usecase.PushRequestUseCase;

import timing.Timer;

import app.domain.usecase.UserInfoUseCase;
import app.domain.usecase.WorkoutsListUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.workout2.Workout;

public final class WorkoutsPresenter extends BasePresenter<WorkoutsView> {
    private final WorkoutsAnalyticsTracker analytics;
    private final UserInfoUseCase feedbackDayConfigUseCase;
    private final WorkoutEventLogger pushAnalytics;
    private final PushRequestUseCase sendPushStatisticsUseCase;
    private final WorkoutsHelper workoutsHelper;
    private final WorkoutsListViewModel workoutsListViewModel;
    private final WorkoutsListUseCase getWorkoutListUseCase;
    /**
     * Holds only the most recent subscription from either loader; earlier ones stay reachable
     * through disposables.
     */
    private Disposable subscription;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These are 1-based workout numbers that scrollToWorkout compares against: the first applies
     * when the list has a demo workout, the second otherwise. The initial 3 and 2 match what a
     * RateAppDay2Config sets.
     */
    private int demoWorkoutPosition = 3;
    private final Timer timer;
    private int defaultWorkoutPosition = 2;

    public WorkoutsPresenter(Timer timer, WorkoutsListUseCase workoutsListUseCase, PushRequestUseCase pushRequestUseCase, UserInfoUseCase userInfoUseCase, WorkoutsListViewModel workoutsListViewModel, WorkoutsHelper workoutsHelper, WorkoutsAnalyticsTracker workoutsAnalyticsTracker, WorkoutEventLogger workoutEventLogger) {
        Intrinsics.checkNotNullParameter(timer, "timer");
        Intrinsics.checkNotNullParameter(workoutsListUseCase, "getWorkoutListUseCase");
        Intrinsics.checkNotNullParameter(pushRequestUseCase, "sendPushStatisticsUseCase");
        Intrinsics.checkNotNullParameter(userInfoUseCase, "feedbackDayConfigUseCase");
        Intrinsics.checkNotNullParameter(workoutsListViewModel, "workoutsListViewModel");
        Intrinsics.checkNotNullParameter(workoutsHelper, "workoutsHelper");
        Intrinsics.checkNotNullParameter(workoutsAnalyticsTracker, "analytics");
        Intrinsics.checkNotNullParameter(workoutEventLogger, "pushAnalytics");
        this.timer = timer;
        this.getWorkoutListUseCase = workoutsListUseCase;
        this.sendPushStatisticsUseCase = pushRequestUseCase;
        this.feedbackDayConfigUseCase = userInfoUseCase;
        this.workoutsListViewModel = workoutsListViewModel;
        this.workoutsHelper = workoutsHelper;
        this.analytics = workoutsAnalyticsTracker;
        this.pushAnalytics = workoutEventLogger;
    }

    /**
     * These four helpers adapt a Function1 to the Consumer type that subscribe() takes.
     */
    private static final void consumeFeedbackDayConfig(Function1 function1, Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    private static final void handleFeedbackDayConfigError(Function1 function1, Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    private static final void consumeWorkouts(Function1 function1, Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    private static final void handleWorkoutsLoadError(Function1 function1, Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    private final void subscribeToFeedbackDayConfig() {
        Single<RateAppEarlierConfig> compositeSingle = this.feedbackDayConfigUseCase.prepareCompletable();
        // RateAppDay2Config sets the demo and default numbers to 3 and 2, RateAppDay1Config to 2
        // and 1, and any other config type leaves the current values. Example: after a day-1
        // config, a list with a demo flags workout number 2.
        final Function1 subscribeToFeedbackDayConfig = new Function1() {
            public final void invoke(RateAppEarlierConfig rateAppEarlierConfig) {
                if (rateAppEarlierConfig instanceof RateAppEarlierConfig.RateAppDay2Config) {
                    WorkoutsPresenter.setDemoWorkoutPosition(WorkoutsPresenter.this, 3);
                    WorkoutsPresenter.setDefaultWorkoutPosition(WorkoutsPresenter.this, 2);
                } else if (rateAppEarlierConfig instanceof RateAppEarlierConfig.RateAppDay1Config) {
                    WorkoutsPresenter.setDemoWorkoutPosition(WorkoutsPresenter.this, 2);
                    WorkoutsPresenter.setDefaultWorkoutPosition(WorkoutsPresenter.this, 1);
                }
            }

            @Override
            public Object invoke(Object object) {
                invoke((RateAppEarlierConfig) object);
                return Unit.INSTANCE;
            }
        };
        Consumer onConfigConsumer = p0 -> consumeFeedbackDayConfig(subscribeToFeedbackDayConfig, p0);
        Function1 error = FeedbackConfigErrorHandler.INSTANCE;
        // Shares the subscription field with loadWorkouts. Every subscription is also tracked in
        // disposables and disposed in unbindView.
        subscription = compositeSingle.subscribe(onConfigConsumer, p0 -> handleFeedbackDayConfigError(error, p0));
        disposables.add(subscription);
    }

    public void attachView(WorkoutsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binds the view in the base class and also stores it through setView, so getView returns
        // it until unbindView clears it.
        super.bindView(view);
        setView(view);
    }

    public final void loadWorkouts() {
        Timber.Forest.d("Load workouts for id: %s", Long.valueOf(workoutsListViewModel.getProgramId()));
        // The request flag is true when the last loaded list had no demo workout and false when it
        // had one. The flag is refreshed only when a result arrives, so the first call uses the
        // view model's initial value.
        if (!workoutsListViewModel.getHasDemoWorkout()) {
            getWorkoutListUseCase.setRequest(new WorkoutsRequest(workoutsListViewModel.getProgramId(), true));
        } else {
            getWorkoutListUseCase.setRequest(new WorkoutsRequest(workoutsListViewModel.getProgramId(), false));
        }
        Single<List<Workout>> compositeSingle = getWorkoutListUseCase.prepareCompletable();
        final Function1 loadWorkouts = new Function1() {
            public final void invoke(List<Workout> workoutList) {
                // The showWorkouts timing spans the model updates and the view call, and still
                // stops when no view is attached.
                getTimer(WorkoutsPresenter.this).startTiming("showWorkouts");
                WorkoutsListViewModel workoutsViewModel = getWorkoutsViewModel(WorkoutsPresenter.this);
                WorkoutsHelper workoutsHelper = getWorkoutsHelper(WorkoutsPresenter.this);
                Intrinsics.checkNotNullExpressionValue(workoutList, "workoutList");
                // The count and demo flag are written before the view receives the list, so later
                // reads by updateWorkoutsNavigation or the next loadWorkouts see this list's
                // values.
                workoutsViewModel.setActiveWorkoutsCount(workoutsHelper.countActiveWorkouts(workoutList));
                getWorkoutsViewModel(WorkoutsPresenter.this).setHasDemoWorkout(getWorkoutsHelper(WorkoutsPresenter.this).hasDemoWorkout(workoutList));
                Timber.Forest.e("Size of workouts: %s", Integer.valueOf(workoutList.size()));
                WorkoutsView view = getView(WorkoutsPresenter.this);
                if (view != null) {
                    view.showWorkouts(workoutList);
                }
                getTimer(WorkoutsPresenter.this).stopTiming("showWorkouts");
            }

            @Override
            public Object invoke(Object object) {
                invoke((List<Workout>) object);
                return Unit.INSTANCE;
            }
        };
        Consumer onWorkoutsConsumer = p0 -> consumeWorkouts(loadWorkouts, p0);
        Function1 onLoadError = WorkoutsLoadErrorHandler.INSTANCE;
        // Each call subscribes anew and adds the subscription to disposables; the previous
        // subscription is not cancelled here, so overlapping loads can each deliver a list.
        subscription = compositeSingle.subscribe(onWorkoutsConsumer, p0 -> handleWorkoutsLoadError(onLoadError, p0));
        disposables.add(subscription);
    }

    public final void onProgramOpened(String programName) {
        Intrinsics.checkNotNullParameter(programName, "programName");
        // Analytics are logged even when no view is attached.
        analytics.logProgramOpened(programName);
        WorkoutsView view = getView();
        if (view != null) {
            view.showProgramDetails();
        }
    }

    public final void onProgramSelected(String programName) {
        Intrinsics.checkNotNullParameter(programName, "programName");
        analytics.logProgramClosed(programName);
        // Each call starts a new config fetch, and the positions change only once it succeeds, so
        // a scrollToWorkout that runs before that uses the earlier values.
        subscribeToFeedbackDayConfig();
    }

    public final void openMainMenu() {
        WorkoutsView view = getView();
        if (view != null) {
            // Like openWorkoutsHistory below, this does nothing while no view is attached.
            view.showStartDialog();
        }
    }

    public final void openWorkoutsHistory() {
        WorkoutsView view = getView();
        if (view != null) {
            view.showMakeAppBetterDialog();
        }
    }

    public final void scrollToWorkout(List<Workout> workouts, long activeId) {
        Intrinsics.checkNotNullParameter(workouts, "workouts");
        // Chooses between the demo and default numbers by whether this list contains a status-2
        // workout, not by the view model's flag.
        int position = workoutsHelper.hasDemoWorkout(workouts) ? demoWorkoutPosition : defaultWorkoutPosition;
        int size = workouts.size();
        boolean flag = false;
        for (int index = 0; index < size; index++) {
            // Only the first workout with activeId is used; when none matches, the view is not
            // called.
            if (workouts.get(index).getId() == activeId && index < workouts.size() + 1) {
                // Workout numbers start at 1
                int workoutNumber = index + 1;
                // Example: with a demo present, demoWorkoutPosition 3 and activeId at index 2,
                // this gives highlightWorkout(3, true); at index 0 it gives (1, false).
                if (workoutNumber == position) {
                    flag = true;
                }
                WorkoutsView view = getView();
                if (view != null) {
                    view.highlightWorkout(workoutNumber, flag);
                }
                break;
            }
        }
    }

    public final void sendPushStatistics(int pushId, String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        // The request is set on the use case before execute runs it with an observer that only
        // logs; the call is not added to disposables, so unbindView does not cancel it.
        sendPushStatisticsUseCase.setPushRequest(new PushRequest(pushId, 1, 1, appVersion));
        sendPushStatisticsUseCase.execute(new LoggingCompletableObserver());
    }

    public final void setProgramId(long programId) {
        workoutsListViewModel.setProgramId(programId);
    }

    public final void trackPushEvent(String category, String action, String label, long value, long pushType) {
        // The mask 32 marks the sixth parameter as omitted, so the null passed for it is replaced
        // by that parameter's default value.
        WorkoutEventLogger.logEvent$default(pushAnalytics, category, action, label, value, pushType, null, 32, null);
    }

    /**
     * With a demo workout, the first button is enabled only past page 0. Without one, it depends
     * only on there being more than one active workout, whatever the position. Example: a demo and
     * position 0 give (false, true, count); no demo and 1 active workout give (false, false, 1).
     */
    public final void updateWorkoutsNavigation(int position) {
        boolean enable = false;
        if (workoutsListViewModel.getHasDemoWorkout()) {
            WorkoutsView view = getView();
            if (view != null) {
                if (position > 0) {
                    enable = true;
                }
                view.setPaginationButtons(enable, true, workoutsListViewModel.getActiveWorkoutsCount());
            }
        } else {
            boolean active = workoutsListViewModel.getActiveWorkoutsCount() > 1;
            WorkoutsView view = getView();
            if (view != null) {
                view.setPaginationButtons(active, false, workoutsListViewModel.getActiveWorkoutsCount());
            }
        }
    }

    @Override
    public void unbindView() {
        // Disposes the latest subscription directly, then clear() disposes everything in
        // disposables while keeping the composite usable, so the presenter can bind again and
        // subscribe later.
        Disposable disposable = subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        disposables.clear();
        setView(null);
        super.unbindView();
    }

    /**
     * These static accessors let the anonymous callbacks in loadWorkouts and
     * subscribeToFeedbackDayConfig read and write the presenter's private timer, helper, view
     * model, view and highlight numbers.
     */
    public static final WorkoutsView getView(WorkoutsPresenter workoutsPresenter) {
        return workoutsPresenter.getView();
    }

    public static final Timer getTimer(WorkoutsPresenter workoutsPresenter) {
        return workoutsPresenter.timer;
    }

    public static final void setDefaultWorkoutPosition(WorkoutsPresenter workoutsPresenter, int position) {
        workoutsPresenter.defaultWorkoutPosition = position;
    }

    public static final void setDemoWorkoutPosition(WorkoutsPresenter workoutsPresenter, int position) {
        workoutsPresenter.demoWorkoutPosition = position;
    }

    public static final WorkoutsHelper getWorkoutsHelper(WorkoutsPresenter workoutsPresenter) {
        return workoutsPresenter.workoutsHelper;
    }

    public static final WorkoutsListViewModel getWorkoutsViewModel(WorkoutsPresenter workoutsPresenter) {
        return workoutsPresenter.workoutsListViewModel;
    }
}
