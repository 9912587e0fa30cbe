/*
 * Drives the exercises screen for one workout: it loads the workout's exercises, maps them for the
 * view, checks the subscription to choose between premium content and the paywall, and reports
 * user actions through ExercisesAnalytics. A WorkoutViewModel must be bound first, because almost
 * every method reads it and getWorkoutViewModel throws while it is unset. loadExercises and
 * validateSubscription each add one RxJava subscription to a shared CompositeDisposable, which
 * unbindView clears. Results reach the view only if a view is still attached when they arrive, and
 * on an error a screen handler runs first and a logger second.
 */
package exercises;

import app.base.BasePresenter;
import app.billing5.BasePurchaseUseCase;
import app.state.ErrorPresenter;
import app.exercise.ExerciseVM;
import app.exercise.ExercisesMapper;
import app.log.LogFacade;
import app.workout2.Exercise;
import app.workout2.Workout;
import app.billing3.PurchaseState;
import app.workout3.ExercisesRequest;
import app.domain.usecase.ExercisesListUseCase;

import io.reactivex.Single;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import workout.WorkoutViewModel;

public final class ExercisesPresenter extends BasePresenter<ExercisesView> {
    /**
     * Public and unset until bound; reading the field directly can give null, whereas
     * getWorkoutViewModel throws instead.
     */
    public WorkoutViewModel workoutViewModel;
    private final ExercisesMapper exercisesMapper;
    private final ExercisesAnalytics exercisesAnalytics;
    private final ExercisesListUseCase exercisesUseCase;
    private final BasePurchaseUseCase validateSubscriptionUseCase;
    /**
     * Cleared rather than disposed in unbindView, so the same container still accepts
     * subscriptions after the view is bound again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ExercisesPresenter(ExercisesMapper exercisesMapper, ExercisesAnalytics exercisesAnalytics, ExercisesListUseCase getExercisesUseCase, BasePurchaseUseCase validateSubscriptionUseCase) {
        Intrinsics.checkNotNullParameter(exercisesMapper, "exercisesMapper");
        Intrinsics.checkNotNullParameter(exercisesAnalytics, "exercisesAnalytics");
        Intrinsics.checkNotNullParameter(getExercisesUseCase, "getExercisesUseCase");
        Intrinsics.checkNotNullParameter(validateSubscriptionUseCase, "validateSubscriptionUseCase");
        this.exercisesMapper = exercisesMapper;
        this.exercisesAnalytics = exercisesAnalytics;
        this.exercisesUseCase = getExercisesUseCase;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
    }

    /**
     * When subscribed, logs the workout-start analytics event and shows premium content; otherwise
     * shows the paywall. The event is logged even when no view is attached.
     */
    private final void showSubscriptionState(boolean isSubscribed) {
        if (isSubscribed) {
            this.exercisesAnalytics.logWorkoutFinished(getWorkoutViewModel().getWorkout().getTitle(), getWorkoutViewModel().getProgramName());
            ExercisesView view = getView();
            if (view != null) {
                view.showPremiumContent();
                return;
            }
            return;
        }
        ExercisesView view2 = getView();
        if (view2 != null) {
            view2.showPaywall();
        }
    }

    public final void setWorkoutViewModel(WorkoutViewModel workoutViewModel) {
        Intrinsics.checkNotNullParameter(workoutViewModel, "<set-?>");
        this.workoutViewModel = workoutViewModel;
    }

    public final void bindWorkoutViewModel(WorkoutViewModel workoutViewModel) {
        Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
        setWorkoutViewModel(workoutViewModel);
    }

    /**
     * Shows the bound workout's name as the screen opens; the exercises load once the enter
     * transition ends.
     */
    public final void initialize() {
        updateWorkoutName();
    }

    public final void updateWorkoutName() {
        ExercisesView view = getView();
        if (view != null) {
            view.showWorkoutName(getWorkoutViewModel().getWorkout().getTitle());
        }
    }

    @Override
    public void unbindView() {
        // Disposes every pending load and subscription check, so none of their handlers runs after
        // the view is unbound.
        this.disposables.clear();
        super.unbindView();
    }

    public final void onWorkoutStarted() {
        ExercisesAnalytics exercisesAnalytics2 = this.exercisesAnalytics;
        String programName = getWorkoutViewModel().getProgramName();
        String title = getWorkoutViewModel().getWorkout().getTitle();
        exercisesAnalytics2.logWorkoutStarted(title, programName);
        ExercisesView view = getView();
        if (view != null) {
            view.showWorkoutStarted();
        }
    }

    /**
     * On failure, doOnError first shows the paywall, then the subscribe error consumer logs the
     * failure through SubscriptionErrorLogger. Calling this twice runs two checks side by side,
     * and each one reaches the view.
     */
    public final void validateSubscription() {
        CompositeDisposable compositeDisposable = this.disposables;
        Single prepareCompletable = this.validateSubscriptionUseCase.prepareCompletable();

        class ValidateErrorHandler extends Lambda implements Function1 {
            ValidateErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                ExercisesPresenter.this.showSubscriptionState(false);
            }
        }

        Function1 validateError = new ValidateErrorHandler();

        class ValidateResultHandler extends Lambda implements Function1 {
            ValidateResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handlePurchaseState((PurchaseState) obj);
                return Unit.INSTANCE;
            }

            public final void handlePurchaseState(PurchaseState purchaseState) {
                // Only the Purchased subtype counts as subscribed; any other state, and null, is
                // treated as not subscribed.
                ExercisesPresenter.this.showSubscriptionState(purchaseState instanceof PurchaseState.Purchased);
            }
        }

        Function1 validateResult = new ValidateResultHandler();

        Single doOnError = prepareCompletable.doOnError(error -> invokeValidate(validateError, error));
        Consumer<PurchaseState> consumer = result -> invokeValidateResult(validateResult, result);

        Function1 errorLogger = SubscriptionErrorLogger.INSTANCE;
        compositeDisposable.add(doOnError.subscribe(consumer, error -> invokeValidateError(errorLogger, error)));
    }

    /**
     * Throws UninitializedPropertyAccessException when nothing has been bound.
     */
    public final WorkoutViewModel getWorkoutViewModel() {
        WorkoutViewModel workoutViewModel2 = this.workoutViewModel;
        if (workoutViewModel2 != null) {
            return workoutViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
        return null;
    }

    /**
     * Sets the use case's request to the bound workout's id before asking it for the Single, then
     * subscribes. On an error, an ErrorPresenter is built for the view and the throwable, and
     * ExercisesErrorLogger then logs it. On success, the list and the workout are mapped into one
     * container for the view.
     */
    public final void loadExercises() {
        this.exercisesUseCase.setRequest(new ExercisesRequest(getWorkoutViewModel().getWorkout().getId()));
        CompositeDisposable compositeDisposable = this.disposables;
        Single prepareCompletable = this.exercisesUseCase.prepareCompletable();

        class LoadErrorHandler extends Lambda implements Function1 {
            LoadErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                // Only the constructor runs and the ErrorPresenter object is not kept; it receives
                // a null view if the view is already gone.
                new ErrorPresenter<>(ExercisesPresenter.this.getView(), it);
            }
        }

        Function1 loadError = new LoadErrorHandler();

        class LoadResultHandler extends Lambda implements Function1 {
            LoadResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleExercises((List) obj);
                return Unit.INSTANCE;
            }

            public final void handleExercises(List<Exercise> handleExercises) {
                // Logs the count before the view check, so the count is logged even when the
                // result is then dropped.
                LogFacade.broadcaster.debug("showData count= " + handleExercises.size());
                ExercisesView view = ExercisesPresenter.this.getView();
                if (view != null) {
                    ExercisesMapper mapper = ExercisesPresenter.this.exercisesMapper;
                    Workout workout = ExercisesPresenter.this.getWorkoutViewModel().getWorkout();
                    // Throws if the use case emitted a null list, before the mapper sees it.
                    Intrinsics.checkNotNullExpressionValue(handleExercises, "exercises");
                    view.showExercises(mapper.toExercisesContainer(workout, handleExercises));
                }
            }
        }

        Function1 loadResult = new LoadResultHandler();

        Single doOnError = prepareCompletable.doOnError(error -> invokeLoad(loadError, error));
        Consumer<List<Exercise>> consumer = result -> invokeLoadResult(loadResult, result);

        Function1 errorLogger = ExercisesErrorLogger.INSTANCE;
        compositeDisposable.add(doOnError.subscribe(consumer, error -> invokeLoadError(errorLogger, error)));
    }

    /**
     * The analytics event is sent before the view opens the details, and it is sent even if no
     * view is attached.
     */
    public final void onExerciseClicked(ExerciseVM exerciseVM) {
        Intrinsics.checkNotNullParameter(exerciseVM, "exerciseVM");
        this.exercisesAnalytics.logExerciseOpened(getWorkoutViewModel().getProgramName(), getWorkoutViewModel().getWorkout().getTitle(), exerciseVM.getTitle());
        ExercisesView view = getView();
        if (view != null) {
            view.showExerciseDetails(exerciseVM);
        }
    }

    /**
     * Only logs the list-view event; the view is not told anything.
     */
    public final void onSkipWorkoutClicked() {
        ExercisesAnalytics exercisesAnalytics2 = this.exercisesAnalytics;
        String programName = getWorkoutViewModel().getProgramName();
        String title = getWorkoutViewModel().getWorkout().getTitle();
        exercisesAnalytics2.logWorkoutSkipped(title, programName);
    }

    /**
     * Each invoke helper adapts a Kotlin Function1 to an RxJava callback: it checks that the
     * function is non-null and discards the Unit result. The six helpers are identical apart from
     * the lambda each is paired with.
     */
    private static final void invokeValidate(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeValidateResult(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeValidateError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeLoad(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeLoadResult(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeLoadError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
