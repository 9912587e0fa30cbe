/*
 * Holds one exercise as an immutable view model that can be passed as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, nesting the video model's own layout, and
 * ExerciseVMCreator reads them back in exactly that order. equals and hashCode cover all nine
 * fields, and imageUrl is the one reference field that may be null.
 */
package app.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import app.workout2.ExerciseType;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseVM implements Parcelable {
    private final long id;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final ExerciseVideoVM videoVM;
    private final int calories;
    private final ExerciseType exerciseType;
    private final int repeatsCount;
    private final String elapsedTime;
    /**
     * CREATOR is the static field that the Android Parcelable mechanism looks up to rebuild
     * instances.
     */
    public static final Parcelable.Creator<ExerciseVM> CREATOR = new ExerciseVMCreator();

    /**
     * imageUrl is the only reference parameter left unchecked, so it may be null; the primitives
     * need no check.
     */
    public ExerciseVM(final long id, final String title, final String description, final String imageUrl, final ExerciseVideoVM videoVM, final int calories, final ExerciseType exerciseType, final int repeatsCount, final String elapsedTime) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(videoVM, "videoVM");
        Intrinsics.checkNotNullParameter(exerciseType, "exerciseType");
        Intrinsics.checkNotNullParameter(elapsedTime, "elapsedTime");
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.videoVM = videoVM;
        this.calories = calories;
        this.exerciseType = exerciseType;
        this.repeatsCount = repeatsCount;
        this.elapsedTime = elapsedTime;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getElapsedTime() {
        return this.elapsedTime;
    }

    public final ExerciseType getExerciseType() {
        return this.exerciseType;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Parcelable that no special objects, such as file descriptors, are
        // written.
        return 0;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ExerciseVM)) {
                return false;
            } else {
                ExerciseVM that = (ExerciseVM)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, that.description)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.videoVM, that.videoVM)) {
                    return false;
                } else if (this.calories != that.calories) {
                    return false;
                } else if (this.exerciseType != that.exerciseType) {
                    return false;
                } else if (this.repeatsCount != that.repeatsCount) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.elapsedTime, that.elapsedTime);
                }
            }
        }
    }

    public final int getRepeatsCount() {
        return this.repeatsCount;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int by XORing its two halves; for example, id
        // 5 gives 5.
        int result = ((Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31;
        String imageUrl = this.imageUrl;

        // A null imageUrl adds 0, which matches equals treating two null URLs as equal.
        return (((((result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31 + this.videoVM.hashCode()) * 31 + this.calories) * 31 + this.exerciseType.hashCode()) * 31 + this.repeatsCount) * 31 + this.elapsedTime.hashCode();
    }

    public final ExerciseVideoVM getVideoVM() {
        return this.videoVM;
    }

    @Override
    public String toString() {
        return "ExerciseVM(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", videoVM=" + this.videoVM + ", calories=" + this.calories + ", exerciseType=" + this.exerciseType + ", repeatsCount=" + this.repeatsCount + ", elapsedTime=" + this.elapsedTime + ')';
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is the wire format: id, title, description, imageUrl, the video model's
        // fields, calories, type name, repeats, then elapsed time. The creator must read in the
        // same sequence, or every later field shifts.
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.imageUrl);
        // The video model writes itself inline with no length prefix, so the reader calls
        // ExerciseVideoVM.CREATOR at this exact position.
        this.videoVM.writeToParcel(out, flags);
        out.writeInt(this.calories);
        // The enum is stored by name and restored with valueOf, so a name the reading side's enum
        // lacks makes the read throw.
        out.writeString(this.exerciseType.name());
        out.writeInt(this.repeatsCount);
        out.writeString(this.elapsedTime);
    }
}
