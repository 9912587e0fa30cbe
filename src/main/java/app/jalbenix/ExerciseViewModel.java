package app.jalbenix;

import app.common.DateUtils;
import app.model.ExerciseStep;
import app.workout2.Exercise;
import app.workout2.ExerciseType;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The exercise on screen: the ExerciseStep snapshot, its duration in milliseconds and whether it is
 * done. A timed exercise counts down from its elapsed time ("mm:ss"); a repeats exercise has no
 * countdown.
 */
public final class ExerciseViewModel {
    private final ExerciseStep exerciseStep;
    /**
     * Time left of a timed exercise; the fragment keeps it up to date while paused.
     */
    private long remainingMillis;
    private boolean completed;

    public ExerciseViewModel(ExerciseStep exerciseStep) {
        Intrinsics.checkNotNullParameter(exerciseStep, "exerciseStep");
        this.exerciseStep = exerciseStep;
        this.remainingMillis = DateUtils.INSTANCE.parseTimeOfDayMillis(exerciseStep.getCurrentExercise().getElapsedTime(), new SimpleDateFormat("mm:ss", Locale.getDefault()));
    }

    public final ExerciseStep getExerciseStep() {
        return this.exerciseStep;
    }

    public final Exercise getCurrentExercise() {
        return this.exerciseStep.getCurrentExercise();
    }

    public final Exercise getNextExercise() {
        return this.exerciseStep.getNextExercise();
    }

    public final boolean isRepeats() {
        return getCurrentExercise().getExerciseType() == ExerciseType.REPEATS;
    }

    public final long getRemainingMillis() {
        return this.remainingMillis;
    }

    public final void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
