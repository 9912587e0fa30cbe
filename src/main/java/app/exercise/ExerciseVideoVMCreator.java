/*
 * Reads an ExerciseVideoVM back from a Parcel in the layout that ExerciseVideoVM.writeToParcel
 * produces: width, height, a count, then that many VideoFile records.
 */
package app.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.workout2.VideoFile;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseVideoVMCreator implements Parcelable.Creator<ExerciseVideoVM> {
    @Override
    public final ExerciseVideoVM createFromParcel(final Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int width = parcel.readInt();
        int height = parcel.readInt();
        int size = parcel.readInt();
        // A negative count makes the ArrayList constructor throw before the loop runs; a count of
        // zero gives an empty list.
        List<VideoFile> videoFileData = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            videoFileData.add(VideoFile.CREATOR.createFromParcel(parcel));
        }
        return new ExerciseVideoVM(width, height, videoFileData);
    }

    @Override
    public final ExerciseVideoVM[] newArray(final int size) {
        return new ExerciseVideoVM[size];
    }
}
