/*
 * Rebuilds ExerciseVM objects from a Parcel, reading fields in the same order that
 * ExerciseVM.writeToParcel writes them.
 */
package app.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import app.workout2.ExerciseType;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseVMCreator implements Parcelable.Creator<ExerciseVM> {
    @Override
    public final ExerciseVM createFromParcel(final Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Java evaluates arguments left to right, so the reads follow parameter order; a null
        // title, description or elapsed time read back makes the constructor throw.
        return new ExerciseVM(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), ExerciseVideoVM.CREATOR.createFromParcel(parcel), parcel.readInt(), ExerciseType.valueOf(parcel.readString()), parcel.readInt(), parcel.readString());
    }

    @Override
    public final ExerciseVM[] newArray(final int size) {
        return new ExerciseVM[size];
    }
}
