/*
 * Drives an active workout screen: it loads a workout's exercises, steps through them, runs a
 * timer, and reports answers, progress and completion to use cases and analytics. setupWorkoutData
 * must come first, because nearly every method reads the workout through requireWorkoutData, which
 * throws until it is set. The exercise list, currentExercise and nextExercise are shared state.
 * loadExercises fills the list and picks the first exercise, selectExercise recomputes
 * nextExercise, and nextExercise and advanceExercise move currentExercise forward. The view comes
 * from getView3 and can be null, so each view call is skipped when nothing is bound.
 */
package app.workout.active;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.base.BasePresenter;

import app.common.DateUtils;

import app.domain.usecase.ExercisesListUseCase;
import app.domain.usecase.ProgressListUseCase;
import app.domain.usecase.UserSubscriptionUseCase;
import app.domain.usecase.WorkoutAnswerUseCase;
import app.domain.usecase.WorkoutsListUseCase;

import app.rx.observer.LoggingSingleObserver;

import app.state.ErrorPresenter;

import app.timer.TimerCommand;
import app.timer.TimerController;

import app.workout.request.FinishWorkoutRequest;
import app.workout.request.LongPair;
import app.workout.request.WorkoutsRequest;

import app.workout2.Exercise;
import app.workout2.SurveyAnswer;
import app.workout2.Workout;

import app.workout3.ExercisesRequest;

import timber.log.Timber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import workout.WorkoutViewModel;

/**
 * The presenter keeps its own view reference in view3, separate from whatever BasePresenter stores
 * on attach.
 */
public final class ActiveWorkoutPresenter extends BasePresenter<ActiveWorkoutView> {
    @NonNull
    private final ExercisesListUseCase getExercisesUseCase;
    @NonNull
    private final ProgressListUseCase finishWorkoutUseCase;
    @NonNull
    private final UserSubscriptionUseCase finishDemoWorkoutUseCase;
    @NonNull
    private final WorkoutAnswerUseCase answerWorkoutUseCase;
    @NonNull
    private final WorkoutsListUseCase getWorkoutListUseCase;
    @NonNull
    private final WorkoutAnalyticsTracker analytics;
    @NonNull
    private final TimerController timerController;
    /**
     * Set only by bindView, which attachView also calls; it stays null until then.
     */
    private ActiveWorkoutView view3;
    private WorkoutViewModel workoutData;
    /**
     * duration is set only when nextExercise reaches the last exercise; before that, finishWorkout
     * sends it as null.
     */
    private String duration;
    private String finishedAt;
    /**
     * rate is null unless setRate was called; it goes into the next finish request as is.
     */
    private Integer rate;
    private List<Exercise> exercises;
    /**
     * currentExercise must be non-null before submitAnswer, pauseWorkout, updateWorkoutTimer or
     * nextExercise, since they read its title or rest duration.
     */
    private Exercise currentExercise;
    /**
     * A null nextExercise means the current exercise is the last one, which nextExercise() uses to
     * switch to the summary.
     */
    private Exercise nextExercise;

    public ActiveWorkoutPresenter(
            @NonNull final ExercisesListUseCase getExercisesUseCase,
            @NonNull final ProgressListUseCase finishWorkoutUseCase,
            @NonNull final UserSubscriptionUseCase finishDemoWorkoutUseCase,
            @NonNull final WorkoutAnswerUseCase answerWorkoutUseCase,
            @NonNull final WorkoutsListUseCase getWorkoutListUseCase,
            @NonNull final WorkoutAnalyticsTracker analytics,
            @NonNull final TimerController timerController) {
        Intrinsics.checkNotNullParameter(getExercisesUseCase, "getExercisesUseCase");
        Intrinsics.checkNotNullParameter(finishWorkoutUseCase, "finishWorkoutUseCase");
        Intrinsics.checkNotNullParameter(finishDemoWorkoutUseCase, "finishDemoWorkoutUseCase");
        Intrinsics.checkNotNullParameter(answerWorkoutUseCase, "answerWorkoutUseCase");
        Intrinsics.checkNotNullParameter(getWorkoutListUseCase, "getWorkoutListUseCase");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(timerController, "timerController");
        this.getExercisesUseCase = getExercisesUseCase;
        this.finishWorkoutUseCase = finishWorkoutUseCase;
        this.finishDemoWorkoutUseCase = finishDemoWorkoutUseCase;
        this.answerWorkoutUseCase = answerWorkoutUseCase;
        this.getWorkoutListUseCase = getWorkoutListUseCase;
        this.analytics = analytics;
        this.timerController = timerController;
    }

    /**
     * Builds the finish request from the stored duration and rate, the timer's start time and a
     * fresh clock reading. finishedAt is overwritten with the clock value, even when nextExercise
     * already took it from the timer. isDemo is always false here. loadNextWorkout and
     * completeWorkout call this.
     */
    private void finishWorkout() {
        Timber.d("Total workout duration is: %s", this.duration);
        this.finishedAt = DateUtils.instance.currentDateTime();
        Workout workout = requireWorkoutData().getWorkout();
        this.finishWorkoutUseCase.setRequest(
                new FinishWorkoutRequest(
                        workout.getId(),
                        false,
                        this.rate,
                        this.duration,
                        this.timerController.getInfo(TimerCommand.STARTED_AT).getStartedAt(),
                        this.finishedAt,
                        workout.getTitle()));
        // The call runs with a LoggingSingleObserver; nothing in this presenter reacts to its
        // outcome.
        this.finishWorkoutUseCase
                .prepareCompletable()
                .subscribe(new LoggingSingleObserver<>());
    }

    @SuppressLint("CheckResult")
    private void startDemoFinishIfNeeded() {
        // Only a demo workout id above zero triggers the demo-finish call; zero or a negative id
        // skips it.
        if (requireWorkoutData().getDemoWorkoutId() > 0) {
            this.finishDemoWorkoutUseCase.execute(new FinishDemoWorkoutObserver());
        }
    }

    /**
     * Finds the exercise's position by id, sets nextExercise to the entry that follows it, and
     * asks the view to show it. If the exercise list was never loaded, nothing changes, not even
     * nextExercise.
     */
    private void selectExercise(final Exercise exercise, boolean isExerciseCompleted) {
        List<Exercise> exercises = this.exercises;
        if (exercises != null) {
            // -1 when the exercise is not in the list
            int exerciseIndex = -1;
            int count = exercises.size();
            int i = 0;
            while (i < count) {
                long currentId = exercise.getId();
                long id = exercises.get(i).getId();
                if (currentId == id) {
                    exerciseIndex = i;
                    break;
                }

                ++i;
            }

            // nextExercise is cleared first so the last exercise leaves it null. With ids [3, 7,
            // 8], picking 7 gives index 1 and next 8. Picking 8 gives index 2; size 3 is not
            // greater than 3, so next stays null.
            this.nextExercise = null;
            if (exercises.size() > exerciseIndex + 1) {
                this.nextExercise = exercises.get(exerciseIndex + 1);
            }

            ActiveWorkoutView view = this.getView3();
            // The flag only chooses between the result screen and the normal exercise screen; both
            // get the same position, count, colour and titles.
            if (isExerciseCompleted) {
                if (view != null) {
                    view.showExerciseResult(
                            exercise,
                            this.nextExercise,
                            exerciseIndex,
                            exercises.size(),
                            this.requireWorkoutData().getColor(),
                            this.requireWorkoutData().getProgramTitle(),
                            this.requireWorkoutData().getWorkout().getTitle()
                    );
                }

            } else if (view != null) {
                view.showExercise(
                        exercise,
                        this.nextExercise,
                        exerciseIndex,
                        exercises.size(),
                        this.requireWorkoutData().getColor(),
                        this.requireWorkoutData().getProgramTitle(),
                        this.requireWorkoutData().getWorkout().getTitle()
                );
            }
        }
    }

    /**
     * Central guard for the setupWorkoutData precondition; every caller fails fast here instead of
     * with a later null dereference.
     */
    private WorkoutViewModel requireWorkoutData() {
        if (this.workoutData == null) {
            throw new IllegalStateException(
                    "Workout View Model must not be null. Please, set it with setupWorkoutData method!");
        }
        return this.workoutData;
    }

    @Override
    public void bindView(final ActiveWorkoutView view) {
        this.view3 = view;
    }

    public void stopTimer() {
        this.timerController.handleCommand(TimerCommand.STOP);
    }

    /**
     * Finishes the current workout first, then asks for all workouts in the same program with
     * checkUserProperties false to find the one after it.
     */
    public void loadNextWorkout() {
        finishWorkout();

        this.getWorkoutListUseCase.setRequest(new WorkoutsRequest(requireWorkoutData().getWorkout().getProgramId(), false));
        this.getWorkoutListUseCase.execute(new LoggingSingleObserver<List<Workout>>() {

            @Override
            public void onSuccess(@NonNull final List<Workout> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                super.onSuccess(t);
                int size = t.size();

                // A match that isn't last bumps i so the following workout is shown, with program
                // title, number, colour and ids copied unchanged. showWorkoutFinished still runs afterwards
                // in every case. For ids [4, 9, 12] with current 9, i goes 1 to 2, workout 12 is
                // shown and the loop ends.
                for (int i = 0; i < size; ++i) {
                    Workout workout = t.get(i);
                    if (requireWorkoutData().getWorkout().getId() == workout.getId() && i != size - 1) {
                        i++;
                        WorkoutViewModel newWorkoutViewModel = requireWorkoutData();
                        ActiveWorkoutView view = getView3();
                        if (view != null) {
                            view.showWorkout(newWorkoutViewModel.copy(
                                    t.get(i),
                                    newWorkoutViewModel.getWorkoutNumber(),
                                    newWorkoutViewModel.getProgramTitle(),
                                    newWorkoutViewModel.getColor(),
                                    newWorkoutViewModel.getProgramId(),
                                    newWorkoutViewModel.getActiveWorkoutId()));
                        }
                    }
                }

                ActiveWorkoutView view = getView3();
                if (view != null) {
                    view.showWorkoutFinished();
                }
            }
        });
    }

    /**
     * Setting the data also starts the demo-finish call when the workout carries a demo id, so
     * calling this again with such data sends that call again.
     */
    public void setupWorkoutData(@NonNull final WorkoutViewModel workoutViewModel) {
        this.workoutData = workoutViewModel;
        startDemoFinishIfNeeded();
    }

    /**
     * RESET is sent before START only when reset is true; loadExercises passes false, so the timer
     * continues from its current value.
     */
    public void startTimer(boolean reset) {
        if (reset) {
            this.timerController.handleCommand(TimerCommand.RESET);
        }
        this.timerController.handleCommand(TimerCommand.START);
    }

    /**
     * Logs the answer with the current exercise title and elapsed seconds, sends the workout and
     * answer ids to the answer use case, then shows the workout again. currentExercise must be
     * set, or reading its title throws.
     */
    public void submitAnswer(@NonNull final SurveyAnswer answer) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        WorkoutViewModel workoutViewModelWithAnswer = requireWorkoutData();
        // Milliseconds are truncated to whole seconds, so 65999 ms becomes 65.
        long workoutTime =
                TimeUnit.MILLISECONDS.toSeconds(this.timerController.getInfo(TimerCommand.TIME).getTimeMillis());
        this.analytics.trackExerciseAnswered(
                answer.getTitle(),
                this.requireWorkoutData().getProgramTitle(),
                this.requireWorkoutData().getWorkout().getTitle(),
                this.currentExercise.getTitle(),
                workoutTime);
        // The pair's first value is the workout id and its second is the answer id.
        this.answerWorkoutUseCase.setRequest(new LongPair(workoutViewModelWithAnswer.getWorkout().getId(), answer.getId()));
        this.answerWorkoutUseCase.execute(new LoggingSingleObserver<>());

        ActiveWorkoutView view = this.getView3();
        if (view != null) {
            // The workout data is shown again unchanged; the answer is not stored in it.
            view.showWorkout(workoutViewModelWithAnswer);
        }
    }

    /**
     * Registers the view with the base presenter and also stores it in view3; calling bindView
     * alone skips the base registration.
     */
    public void attachView(ActiveWorkoutView view) {
        super.attach(view);
        bindView(view);
    }

    public void resumeTimer() {
        this.timerController.handleCommand(TimerCommand.CONTINUE);
    }

    protected ActiveWorkoutView getView3() {
        return this.view3;
    }

    /**
     * Requests the exercises of the current workout. On success it stores them, logs that the
     * workout opened, selects the first exercise and starts the timer.
     */
    public void loadExercises() {
        this.getExercisesUseCase.setRequest(new ExercisesRequest(this.requireWorkoutData().getWorkout().getId()));
        this.getExercisesUseCase.execute(new LoggingSingleObserver<List<Exercise>>() {

            @Override
            public void onSuccess(@NonNull List<Exercise> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                super.onSuccess(t);
                // The new list replaces the old one before the empty check, so an empty result
                // also clears previously loaded exercises.
                exercises = t;
                // The workout-opened event is logged even when the list is empty.
                analytics.trackWorkoutOpened(requireWorkoutData().getProgramTitle(), requireWorkoutData().getWorkout().getTitle());
                // With no exercises, neither an exercise nor the timer is started.
                if (ActiveWorkoutPresenter.this.exercises == null || ActiveWorkoutPresenter.this.exercises.isEmpty()) {
                    return;
                }

                List<Exercise> exercises = ActiveWorkoutPresenter.this.exercises;
                if (exercises != null) {
                    Exercise currentExerciseCandidate = (Exercise) CollectionsKt.firstOrNull(exercises);
                    if (currentExerciseCandidate != null) {
                        currentExercise = currentExerciseCandidate;
                        selectExercise(currentExerciseCandidate, false);
                    }
                }

                startTimer(false);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                // The error goes to ErrorPresenter along with the current view, which may be null.
                new ErrorPresenter(getView3(), e);
            }
        });
    }

    /**
     * Pushes the current workout, the exercise title and the raw timer milliseconds to the view.
     * This is the same update that updateWorkoutTimer makes.
     */
    public void pauseWorkout() {
        ActiveWorkoutView view = this.getView3();
        if (view != null) {
            view.updateWorkoutProgress(
                    requireWorkoutData(),
                    currentExercise.getTitle(),
                    timerController.getInfo(TimerCommand.TIME).getTimeMillis());
        }
    }

    public void completeWorkout() {
        finishWorkout();
    }

    /**
     * Same view update as pauseWorkout, driven by timer ticks instead of a pause.
     */
    public void updateWorkoutTimer() {
        ActiveWorkoutView view = this.getView3();
        if (view != null) {
            view.updateWorkoutProgress(
                    requireWorkoutData(),
                    currentExercise.getTitle(),
                    timerController.getInfo(TimerCommand.TIME).getTimeMillis());
        }
    }

    /**
     * Moves past the current exercise. After the last one it reads the final duration and finish
     * time from the timer, then shows the workout id and the summary. Otherwise it either shows a
     * rest screen or moves on at once, and it logs the finished exercise.
     */
    public void nextExercise() {
        if (this.nextExercise == null) {
            // These timer values are what finishWorkout later sends; only finishedAt is replaced
            // there by the clock.
            this.duration = this.timerController.getInfo(TimerCommand.DURATION).getDuration();
            this.finishedAt = this.timerController.getInfo(TimerCommand.FINISHED_AT).getFinishedAt();

            ActiveWorkoutView view = this.getView3();
            if (view != null) {
                view.showWorkoutId(this.requireWorkoutData().getWorkout().getId());
            }
            view = this.getView3();
            if (view != null) {
                view.showWorkoutSummary(this.requireWorkoutData());
            }
        } else {
            final Exercise completedExercise = currentExercise;
            // With a rest duration above zero, only the rest screen is shown, and currentExercise
            // stays unchanged until advanceExercise is called. With no rest, it moves on at once.
            if (currentExercise.getRestDuration() > 0) {
                final ActiveWorkoutView view = this.getView3();
                if (view != null) {
                    view.showNextExerciseProgress(
                            currentExercise,
                            nextExercise,
                            this.requireWorkoutData().getColor());
                }
            } else {
                if (this.nextExercise != null) {
                    currentExercise = nextExercise;
                    selectExercise(nextExercise, false);
                }
            }

            // Logged after any advance, and the title is always the exercise just finished.
            this.analytics.trackExerciseCompleted(
                    this.requireWorkoutData().getProgramTitle(),
                    this.requireWorkoutData().getWorkout().getTitle(),
                    completedExercise.getTitle(),
                    TimeUnit.MILLISECONDS.toSeconds(
                            this.timerController.getInfo(TimerCommand.TIME).getTimeMillis()));

        }
    }

    /**
     * Logs the current exercise title and elapsed whole seconds through trackExerciseStarted, then
     * sends the same title and seconds value to the view's progress update.
     */
    public void exitWorkout() {
        long workoutTime = TimeUnit.MILLISECONDS.toSeconds(timerController.getInfo(TimerCommand.TIME).getTimeMillis());
        // Before any exercise is selected, an empty title is used instead of reading a null
        // exercise.
        String exerciseTitle = "";
        if (currentExercise != null) {
            exerciseTitle = currentExercise.getTitle();
        }
        analytics.trackExerciseStarted(
                requireWorkoutData().getProgramTitle(),
                requireWorkoutData().getWorkout().getTitle(),
                exerciseTitle,
                workoutTime);
        ActiveWorkoutView view = this.getView3();
        if (view != null) {
            view.updateWorkoutProgress(this.requireWorkoutData(), exerciseTitle, workoutTime);
        }

    }

    /**
     * Assigns nextExercise even when it is null, which leaves currentExercise null and shows
     * nothing.
     */
    public void advanceExercise() {
        currentExercise = nextExercise;
        if (nextExercise != null) {
            selectExercise(nextExercise, false);
        }
    }

    /**
     * Resets to the first loaded exercise and shows it on the result screen (completed flag true),
     * not the normal exercise screen.
     */
    public void selectFirstExercise() {
        if (this.exercises != null && !this.exercises.isEmpty()) {
            List<Exercise> exercises = this.exercises;
            if (exercises != null) {
                Exercise firstExercise = (Exercise) CollectionsKt.firstOrNull(exercises);
                if (firstExercise != null) {
                    currentExercise = firstExercise;
                    selectExercise(firstExercise, true);
                }
            }
        }
    }

    /**
     * Stored only; the rate takes effect when finishWorkout builds its request.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }
}
