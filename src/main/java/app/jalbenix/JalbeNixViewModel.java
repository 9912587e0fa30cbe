package app.jalbenix;

import app.common.DateUtils;
import app.model.JalbeNix;
import app.workout2.Exercise;
import app.workout2.ExerciseType;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The exercise on screen: the JalbeNix snapshot, its duration in milliseconds and whether it is
 * done. A timed exercise counts down from its elapsed time ("mm:ss"); a repeats exercise has no
 * countdown.
 */
public final class JalbeNixViewModel {
    private final JalbeNix jalbeNix;
    /**
     * Time left of a timed exercise; the fragment keeps it up to date while paused.
     */
    private long remainingMillis;
    private boolean completed;

    public JalbeNixViewModel(JalbeNix jalbeNix) {
        Intrinsics.checkNotNullParameter(jalbeNix, "jalbeNix");
        this.jalbeNix = jalbeNix;
        this.remainingMillis = DateUtils.INSTANCE.parseTimeOfDayMillis(jalbeNix.getCurrentExercise().getElapsedTime(), new SimpleDateFormat("mm:ss", Locale.getDefault()));
    }

    public final JalbeNix getJalbeNix() {
        return this.jalbeNix;
    }

    public final Exercise getCurrentExercise() {
        return this.jalbeNix.getCurrentExercise();
    }

    public final Exercise getNextExercise() {
        return this.jalbeNix.getNextExercise();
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
