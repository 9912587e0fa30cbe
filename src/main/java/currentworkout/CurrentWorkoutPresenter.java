package currentworkout;

import app.base.BasePresenter;
import app.domain.usecase.WorkoutByIdUseCase;
import app.workout.request.SingleWorkoutRequest;
import app.workout2.Workout;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import workout.WorkoutViewModel;

/**
 * Presenter for the workout card. setWorkout must be called before any other method, otherwise
 * each one throws UninitializedPropertyAccessException. A locked workout opens the paywall instead
 * of the exercises or the countdown.
 */
public final class CurrentWorkoutPresenter extends BasePresenter<CurrentWorkoutView> {
    private final WorkoutByIdUseCase workoutUseCase;
    private Disposable disposable;
    private WorkoutViewModel workoutViewModel;

    public CurrentWorkoutPresenter(WorkoutByIdUseCase getWorkoutUseCase) {
        Intrinsics.checkNotNullParameter(getWorkoutUseCase, "getWorkoutUseCase");
        this.workoutUseCase = getWorkoutUseCase;
    }

    public final void setWorkout(WorkoutViewModel workoutViewModel) {
        Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
        this.workoutViewModel = workoutViewModel;
    }

    private final WorkoutViewModel requireWorkoutViewModel() {
        WorkoutViewModel viewModel = this.workoutViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutViewModel");
        }
        return viewModel;
    }

    /**
     * Fetches a fresh copy of the workout (its finished and locked state may have changed), stores
     * it in the view model and shows it. A failed load is only logged.
     */
    public final void loadWorkout() {
        this.workoutUseCase.setRequest(new SingleWorkoutRequest(requireWorkoutViewModel().getWorkout().getId()));
        Disposable previous = this.disposable;
        if (previous != null) {
            previous.dispose();
        }
        this.disposable = this.workoutUseCase.prepareCompletable().subscribe(
                workout -> showWorkout(workout),
                error -> timber.log.Timber.e(error, "Cannot load the workout"));
    }

    private final void showWorkout(Workout workout) {
        WorkoutViewModel viewModel = requireWorkoutViewModel();
        viewModel.setWorkout(workout);
        CurrentWorkoutView view = getView();
        if (view != null) {
            view.showWorkoutDetails(workout.getDescription(), workout.getDifficulty().getName(), workout.getTitle(),
                    workout.getElapsedTime(), workout.isLocked(), workout.isFinished(), viewModel.getColor());
        }
    }

    /**
     * The card itself: the workout's exercises, or the paywall when the workout is locked.
     */
    public final void startWorkout() {
        WorkoutViewModel viewModel = requireWorkoutViewModel();
        CurrentWorkoutView view = getView();
        if (view != null) {
            if (viewModel.getWorkout().isLocked()) {
                view.openSubscription();
            } else {
                view.openExercises(viewModel);
            }
        }
    }

    /**
     * The start button: the countdown into the workout, or the paywall when the workout is locked.
     */
    public final void completeWorkout() {
        WorkoutViewModel viewModel = requireWorkoutViewModel();
        CurrentWorkoutView view = getView();
        if (view != null) {
            if (viewModel.getWorkout().isLocked()) {
                view.openSubscription();
            } else {
                view.openCountdown(viewModel);
            }
        }
    }

    /**
     * The workout was finished: the card shows its completion, and the workout list moves on from
     * this workout.
     */
    public final void onWorkoutResult() {
        CurrentWorkoutView view = getView();
        if (view != null) {
            view.onCountdownFinished(requireWorkoutViewModel().getWorkout().getId());
        }
    }

    /**
     * A purchase unlocks the workout, so it is loaded again.
     */
    public final void onSubscriptionResult() {
        loadWorkout();
    }

    /**
     * Disposes the pending load so that its callback does not run against a view that is no longer
     * bound.
     */
    @Override
    public void unbindView() {
        super.unbindView();
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }
}
