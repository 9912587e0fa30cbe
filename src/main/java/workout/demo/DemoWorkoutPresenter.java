/*
 * Loads one workout by id for the demo card, pushes its details to the bound DemoWorkoutView and
 * records analytics for the load, the close and the demo start. setWorkoutViewModel must run
 * before loadWorkout, close, startDemo or onDemoFinished, because each of them reads the view
 * model and throws when it is unset. loadWorkout keeps one RxJava subscription at a time in
 * disposable, and unbindView disposes it, so a result that arrives later is not delivered. A
 * successful load stores the fetched Workout back in the shared view model, and onDemoFinished
 * later reads its id from there.
 */
package workout.demo;

import app.analytics.WorkoutAnalytics;
import app.base.BasePresenter;
import app.domain.usecase.WorkoutByIdUseCase;
import app.workout.request.SingleWorkoutRequest;
import workout.WorkoutViewModel;
import app.workout2.Workout;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DemoWorkoutPresenter extends BasePresenter<DemoWorkoutView> {
    /**
     * Fetches a single workout; loadWorkout sets its request before each prepareCompletable call.
     */
    private final WorkoutByIdUseCase workoutUseCase;
    private final WorkoutAnalytics analytics;
    /**
     * Current load subscription, null before the first load.
     */
    private Disposable disposable;
    /**
     * Supplied by the fragment from its arguments. getWorkout gives the id to load, and
     * getProgramTitle labels every analytics event.
     */
    private WorkoutViewModel workoutViewModel;

    @Override
    public void unbindView() {
        super.unbindView();

        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }

    public void attachView(DemoWorkoutView view) {
        super.bindView(view);
        setView(view);
    }

    /**
     * For a view model whose workout id is 7, the use case gets SingleWorkoutRequest(7), and the
     * returned Single delivers that workout to WorkoutLoadedHandler or its error to
     * LoadErrorLogger.
     */
    public final void loadWorkout() {
        WorkoutByIdUseCase useCase = this.workoutUseCase;
        WorkoutViewModel viewModel = this.workoutViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
            viewModel = null;
        }

        long workoutId = viewModel.getWorkout().getId();
        SingleWorkoutRequest data = new SingleWorkoutRequest(workoutId);
        useCase.setRequest(data);
        Single workoutSingle = this.workoutUseCase.prepareCompletable();

        // Success handler. It replaces the view model's workout first so later readers such as
        // onDemoFinished see the fetched one, then updates the view if one is bound, then tracks
        // the load by program title.
        class WorkoutLoadedHandler extends Lambda implements Function1 {
            WorkoutLoadedHandler() {
                super(1);
            }

            public final void handleWorkoutLoaded(Workout workout) {
                Intrinsics.checkNotNullParameter(workout, "workout");

                WorkoutViewModel currentViewModel = DemoWorkoutPresenter.getWorkoutViewModel(DemoWorkoutPresenter.this);
                WorkoutViewModel resultViewModel = null;

                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
                    currentViewModel = null;
                }

                currentViewModel.setWorkout(workout);
                // The view may have been unbound while loading; the analytics call below runs in
                // either case.
                DemoWorkoutView view = DemoWorkoutPresenter.getView(DemoWorkoutPresenter.this);
                if (view != null) {
                    String title = workout.getTitle();
                    String description = workout.getDescription();
                    boolean finished = workout.isFinished();
                    WorkoutViewModel positionViewModel = DemoWorkoutPresenter.getWorkoutViewModel(DemoWorkoutPresenter.this);
                    if (positionViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
                        positionViewModel = null;
                    }

                    view.showWorkoutInfo(title,
                            description,
                            finished,
                            positionViewModel.getPosition());
                }

                WorkoutAnalytics workoutAnalytics = DemoWorkoutPresenter.getAnalytics(DemoWorkoutPresenter.this);
                WorkoutViewModel trackedViewModel = DemoWorkoutPresenter.getWorkoutViewModel(DemoWorkoutPresenter.this);
                if (trackedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
                } else {
                    resultViewModel = trackedViewModel;
                }

                workoutAnalytics.trackWorkoutLoaded(resultViewModel.getProgramTitle());
            }

            @Override
            public Object invoke(Object value) {
                this.handleWorkoutLoaded((Workout) value);
                return Unit.INSTANCE;
            }
        }

        Function1 onSuccess = new WorkoutLoadedHandler();
        // Load errors are only logged, and the view is not told about them.
        Function1 onError = LoadErrorLogger.INSTANCE;

        // Each call disposes any earlier subscription and stores the new one in its place.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = workoutSingle.subscribe(o ->
                forwardNext(onSuccess, o), o ->
                forwardError(onError, o));
    }


    /**
     * Bridges the RxJava consumer callbacks to the Function1 handlers.
     */
    private static final void forwardNext(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");

        function.invoke(value);
    }

    private static final void forwardError(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Tracks the close before navigating, so the event is recorded even when no view is bound.
     */
    public final void close() {
        WorkoutAnalytics workoutAnalytics = this.analytics;
        WorkoutViewModel viewModel = this.workoutViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
            viewModel = null;
        }

        workoutAnalytics.trackClose(viewModel.getProgramTitle());
        DemoWorkoutView view = this.getView();
        if (view != null) {
            view.navigateToList();
        }

    }

    /**
     * Tracks the start, then has the view launch the demo screen with this same view model.
     */
    public final void startDemo() {
        WorkoutAnalytics workoutAnalytics = this.analytics;
        WorkoutViewModel viewModel = this.workoutViewModel;
        WorkoutViewModel demoViewModel = null;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
            viewModel = null;
        }

        workoutAnalytics.trackDemoStarted(viewModel.getProgramTitle());
        DemoWorkoutView view = this.getView();
        if (view != null) {
            WorkoutViewModel currentViewModel = this.workoutViewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
            } else {
                demoViewModel = currentViewModel;
            }

            view.openDemoWorkout(demoViewModel);
        }
    }

    /**
     * Reached after the demo screen returns RESULT_OK, and passes the current workout's id to the
     * view's finishWorkout.
     */
    public final void onDemoFinished() {
        DemoWorkoutView view = this.getView();
        if (view != null) {
            WorkoutViewModel viewModel = this.workoutViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
                viewModel = null;
            }

            view.finishWorkout(viewModel.getWorkout().getId());
        }

    }

    public DemoWorkoutPresenter(WorkoutByIdUseCase getWorkoutUseCase,
                                WorkoutAnalytics analytics) {
        Intrinsics.checkNotNullParameter(getWorkoutUseCase, "getWorkoutUseCase");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.workoutUseCase = getWorkoutUseCase;
        this.analytics = analytics;
    }

    /**
     * Static accessors let WorkoutLoadedHandler reach the presenter's analytics, view and view
     * model.
     */
    public static final WorkoutAnalytics getAnalytics(DemoWorkoutPresenter presenter) {
        return presenter.analytics;
    }

    public static final DemoWorkoutView getView(DemoWorkoutPresenter presenter) {
        return presenter.getView();
    }

    public static final WorkoutViewModel getWorkoutViewModel(DemoWorkoutPresenter presenter) {
        return presenter.workoutViewModel;
    }

    /**
     * Rejects null and replaces any earlier view model.
     */
    public final void setWorkoutViewModel(WorkoutViewModel workoutViewModel) {
        Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
        this.workoutViewModel = workoutViewModel;
    }
}
