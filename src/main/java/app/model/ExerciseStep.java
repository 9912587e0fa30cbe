/*
 * Parcelable value holding the data for one exercise step: a color, the current position and total
 * count, program and workout strings, the current Exercise and an optional next one. writeToParcel
 * and ExerciseStepCreator must write and read the fields in the same order, with a presence flag
 * before the next exercise. Equality, hash code and toString cover all seven fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.workout2.Exercise;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseStep implements Parcelable {

    private final int color;
    private final Exercise currentExercise;
    private final int currentIndex;
    private final Exercise nextExercise;
    private final String program;
    private final int total;
    private final String workout;

    /**
     * Android finds this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ExerciseStep> CREATOR = new ExerciseStepCreator();


    /**
     * Only nextExercise may be null; currentIndex and total are not range-checked, so any ints are
     * kept.
     */
    public ExerciseStep(int color, int currentIndex, int total, String program, String workout,
                          Exercise currentExercise, Exercise nextExercise) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");
        Intrinsics.checkNotNullParameter(currentExercise, "currentExercise");
        this.color = color;
        this.currentIndex = currentIndex;
        this.total = total;
        this.program = program;
        this.workout = workout;
        this.currentExercise = currentExercise;
        this.nextExercise = nextExercise;
    }

    public final int getColor() {
        return this.color;
    }

    public final Exercise getCurrentExercise() {
        return this.currentExercise;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Zero means no special contents, such as file descriptors, are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final Exercise getNextExercise() {
        return this.nextExercise;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExerciseStep)) return false;
        ExerciseStep that = (ExerciseStep) other;
        if (this.color != that.color) return false;
        if (this.currentIndex != that.currentIndex) return false;
        if (this.total != that.total) return false;
        if (!Intrinsics.areEqual(this.program, that.program)) return false;
        if (!Intrinsics.areEqual(this.workout, that.workout)) return false;
        if (!Intrinsics.areEqual(this.currentExercise, that.currentExercise)) return false;
        if (!Intrinsics.areEqual(this.nextExercise, that.nextExercise)) return false;
        return true;
    }

    public final String getProgram() {
        return this.program;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination over the fields in constructor order; a null nextExercise
        // adds 0, which matches equals treating two nulls as equal.
        return (31 * (31 * (31 * (31 * (31 * (31 * this.color + this.currentIndex) + this.total)
                        + this.program.hashCode())
                        + this.workout.hashCode())
                        + this.currentExercise.hashCode()))
                        + (this.nextExercise == null ? 0 : this.nextExercise.hashCode());
    }

    public final String getWorkout() {
        return this.workout;
    }

    @Override
    public String toString() {
        return "ExerciseStep(color=" + this.color + ", currentIndex=" + this.currentIndex
                + ", total=" + this.total + ", program=" + this.program + ", workout="
                + this.workout + ", currentExercise=" + this.currentExercise + ", nextExercise="
                + this.nextExercise + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The field order here is the wire format: three ints, then the two strings, then the
        // current exercise as written by Exercise itself.
        out.writeInt(this.color);
        out.writeInt(this.currentIndex);
        out.writeInt(this.total);
        out.writeString(this.program);
        out.writeString(this.workout);
        this.currentExercise.writeToParcel(out, flags);
        // Flag 0 marks a missing next exercise, and flag 1 is followed by its data; the reader
        // checks this flag before it reads any exercise bytes.
        if (this.nextExercise == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.nextExercise.writeToParcel(out, flags);
        }
    }

    public static final class ExerciseStepCreator implements Creator<ExerciseStep> {
        @Override
        public ExerciseStep createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it; reordering the arguments would shift every value. A
            // null string from the parcel makes the constructor throw.
            return new ExerciseStep(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readString(), parcel.readString(),
                    (Exercise) Exercise.CREATOR.createFromParcel(parcel),
                    (Exercise) (parcel.readInt() == 0 ? null :
                            Exercise.CREATOR.createFromParcel(parcel)));
        }

        @Override
        public ExerciseStep[] newArray(int i) {
            return new ExerciseStep[i];
        }
    }
}
