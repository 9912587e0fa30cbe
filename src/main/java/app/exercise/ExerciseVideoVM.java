/*
 * Holds an exercise video as a Parcelable view model: width, height and a list of VideoFile
 * entries. writeToParcel emits the two sizes, then a count, then each file, and
 * ExerciseVideoVMCreator reads that same layout back. equals and hashCode compare all three fields
 * by value.
 */
package app.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.workout2.VideoFile;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseVideoVM implements Parcelable {
    private final int width;
    private final int height;
    private final List<VideoFile> videoFileData;
    public static final Parcelable.Creator<ExerciseVideoVM> CREATOR = new ExerciseVideoVMCreator();

    public ExerciseVideoVM(final int width, final int height, final List<VideoFile> videoFileData) {
        super();
        // Only the list is null-checked; width and height are taken as given, with no range check.
        Intrinsics.checkNotNullParameter(videoFileData, "videoFileData");
        this.width = width;
        this.height = height;
        this.videoFileData = videoFileData;
    }

    public final List<VideoFile> getVideoFileData() {
        return this.videoFileData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExerciseVideoVM)) {
            return false;
        } else {
            ExerciseVideoVM that = (ExerciseVideoVM)other;
            if (this.width != that.width) {
                return false;
            } else if (this.height != that.height) {
                return false;
            } else {
                // List equality goes element by element in order, so the same files in another
                // order count as different.
                return Intrinsics.areEqual(this.videoFileData, that.videoFileData);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, 640 x 360 with an empty list gives (640 * 31 + 360) * 31 + 1 = 626201,
        // since an empty List hashes to 1.
        return (this.width * 31 + this.height) * 31 + this.videoFileData.hashCode();
    }

    @Override
    public String toString() {
        return "ExerciseVideoVM(width=" + this.width + ", height=" + this.height + ", videoFileData=" + this.videoFileData + ')';
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.width);
        out.writeInt(this.height);
        List<VideoFile> videoFileData = this.videoFileData;
        // The count comes first so the reader knows how many VideoFile records follow; an empty
        // list writes just 0.
        out.writeInt(videoFileData.size());
        for (VideoFile videoFile : videoFileData) {
            videoFile.writeToParcel(out, flags);
        }
    }
}
