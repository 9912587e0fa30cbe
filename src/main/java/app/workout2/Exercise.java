/*
 * Holds a Parcelable exercise record made of text fields, an optional image, a Video, a
 * Difficulty, an optional MuscleGroup, counts and durations, and an ExerciseType. writeToParcel
 * flattens the nested objects inline in a fixed sequence, and ExerciseCreator reads them back in
 * exactly that sequence through the constructor, so the two methods must always change together.
 * equals and hashCode cover all twelve fields in declaration order, so any differing field makes
 * two exercises unequal.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Exercise implements Parcelable {
    private final long id;
    private final String title;
    private final String description;
    /**
     * May be null; it is written as a possibly null string and hashed as 0 when absent.
     */
    private final String image;
    private final Video video;
    private int caloric;
    private final String elapsedTime;
    private final Difficulty difficulty;
    /**
     * May be null; it is the only nested object preceded by a presence flag in the parcel.
     */
    private MuscleGroup muscleGroup;
    private final int repeatsCount;
    private int restDuration;
    private ExerciseType exerciseType;
    public static final Parcelable.Creator<Exercise> CREATOR = new ExerciseCreator();

    public Exercise(long id, String title, String description,
                    String image, Video video, int caloric,
                    String elapsedTime, Difficulty difficulty,
                    MuscleGroup muscleGroup, int repeatsCount, int restDuration,
                    ExerciseType exerciseType) {
        // Every reference argument except image and muscleGroup is checked, so those two are the
        // only fields that can be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(elapsedTime, "elapsedTime");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        Intrinsics.checkNotNullParameter(exerciseType, "exerciseType");
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.video = video;
        this.caloric = caloric;
        this.elapsedTime = elapsedTime;
        this.difficulty = difficulty;
        this.muscleGroup = muscleGroup;
        this.repeatsCount = repeatsCount;
        this.restDuration = restDuration;
        this.exerciseType = exerciseType;
    }

    public final int getCaloric() {
        return this.caloric;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Difficulty getDifficulty() {
        return this.difficulty;
    }

    public int describeContents() {
        return 0;
    }

    public final String getElapsedTime() {
        return this.elapsedTime;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Exercise))
            return false;
        Exercise that = (Exercise)other;
        if (this.id != that.id)
            return false;
        if (!Intrinsics.areEqual(this.title, that.title))
            return false;
        if (!Intrinsics.areEqual(this.description, that.description))
            return false;
        if (!Intrinsics.areEqual(this.image, that.image))
            return false;
        if (!Intrinsics.areEqual(this.video, that.video))
            return false;
        if (this.caloric != that.caloric)
            return false;
        if (!Intrinsics.areEqual(this.elapsedTime, that.elapsedTime))
            return false;
        if (!Intrinsics.areEqual(this.difficulty, that.difficulty))
            return false;
        if (!Intrinsics.areEqual(this.muscleGroup, that.muscleGroup))
            return false;
        if (this.repeatsCount != that.repeatsCount)
            return false;
        if (this.restDuration != that.restDuration)
            return false;
        // exerciseType is an enum, so comparing identity is enough.
        return this.exerciseType == that.exerciseType;
    }

    public final ExerciseType getExerciseType() {
        return this.exerciseType;
    }

    public final long getId() {
        return this.id;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier chain in field order; the boxed long hashes by folding its
        // high 32 bits into the low ones, so id 5 contributes 5.
        int hash = (((Long)this.id).hashCode() * 31 + this.title.hashCode()) * 31 + this.description.hashCode();
        String image = this.image;
        // A null image contributes 0, consistent with areEqual treating two nulls as equal.
        int result = hash * 31 + (image != null ? image.hashCode() : 0);
        result = (result * 31 + this.video.hashCode()) * 31 + this.caloric;
        result = (result * 31 + this.elapsedTime.hashCode()) * 31 + this.difficulty.hashCode();
        MuscleGroup muscleGroup = this.muscleGroup;
        result = result * 31 + (muscleGroup != null ? muscleGroup.hashCode() : 0);
        result = (result * 31 + this.repeatsCount) * 31 + this.restDuration;
        result = result * 31 + this.exerciseType.hashCode();
        return result;
    }

    public final String getImage() {
        return this.image;
    }

    public final MuscleGroup getMuscleGroup() {
        return this.muscleGroup;
    }

    public final int getRepeatsCount() {
        return this.repeatsCount;
    }

    public final int getRestDuration() {
        return this.restDuration;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Video getVideo() {
        return this.video;
    }

    public String toString() {
        return "Exercise(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", image=" + this.image + ", video=" + this.video + ", caloric=" + this.caloric + ", elapsedTime=" + this.elapsedTime + ", difficulty=" + this.difficulty + ", muscleGroup=" + this.muscleGroup + ", repeatsCount=" + this.repeatsCount + ", restDuration=" + this.restDuration + ", exerciseType=" + this.exerciseType + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.image);
        // Video's fields are written inline at this position, so the reader must call
        // Video.CREATOR at exactly the same point, between image and caloric.
        this.video.writeToParcel(out, flags);
        out.writeInt(this.caloric);
        out.writeString(this.elapsedTime);
        this.difficulty.writeToParcel(out, flags);
        // presence flag for the optional muscle group
        MuscleGroup muscleGroup = this.muscleGroup;
        // A 0 means nothing follows for the muscle group, and a 1 means its int and string come
        // next; the reader treats only 0 as absent.
        if (muscleGroup == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            muscleGroup.writeToParcel(out, flags);
        }

        out.writeInt(this.repeatsCount);
        out.writeInt(this.restDuration);
        // The enum is stored by constant name; if a name read back no longer exists, valueOf
        // throws IllegalArgumentException.
        out.writeString(this.exerciseType.name());
    }

    public static final class ExerciseCreator implements Parcelable.Creator<Exercise> {
        public final Exercise createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so each read consumes the parcel in write
            // order, and a null title, description or elapsedTime read back fails the
            // constructor's null checks.
            return new Exercise(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Video.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString(),
                    Difficulty.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : MuscleGroup.CREATOR.createFromParcel(parcel),
                    parcel.readInt(), parcel.readInt(),
                    ExerciseType.valueOf(parcel.readString()));
        }

        public final Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    }
}
