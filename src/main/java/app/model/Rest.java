/*
 * Parcelable value for a rest period: a duration in seconds and the Exercise that follows it.
 * writeToParcel writes the int and then the exercise, and RestCreator reads them back in that
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.workout2.Exercise;

import kotlin.jvm.internal.Intrinsics;

public final class Rest implements Parcelable {
    private final int durationSec;
    private final Exercise nextExercise;

    /**
     * Android rebuilds Rest from a Parcel through this CREATOR field.
     */
    public static final Creator<Rest> CREATOR = new RestCreator();


    /**
     * nextExercise is required, so the parcel has no presence flag for it, unlike ExerciseStep.
     */
    public Rest(int durationSec, Exercise nextExercise) {
        // Only nextExercise is checked; durationSec keeps zero or negative values as given.
        Intrinsics.checkNotNullParameter(nextExercise, "nextExercise");
        this.durationSec = durationSec;
        this.nextExercise = nextExercise;
    }

    public final int getDurationSec() {
        return this.durationSec;
    }

    public final Exercise getNextExercise() {
        return this.nextExercise;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rest)) return false;
        Rest that = (Rest) other;
        if (this.durationSec != that.durationSec) return false;
        if (!Intrinsics.areEqual(this.nextExercise, that.nextExercise)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 31-based mix of both fields, consistent with equals; for example, durationSec 30
        // contributes 930 before the exercise hash is added.
        return (31 * this.durationSec) + this.nextExercise.hashCode();
    }

    @Override
    public String toString() {
        return "Rest(durationSec=" + this.durationSec + ", nextExercise=" + this.nextExercise + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.durationSec);
        this.nextExercise.writeToParcel(out, flags);
    }


    public static final class RestCreator implements Creator<Rest> {
        @Override
        public Rest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the int is read before the exercise, matching
            // writeToParcel; swapping them would misread the parcel.
            return new Rest(parcel.readInt(), Exercise.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Rest[] newArray(int i) {
            return new Rest[i];
        }
    }
}
