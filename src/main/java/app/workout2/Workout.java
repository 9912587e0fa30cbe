/*
 * Parcelable workout record combining ids, text fields, counts, a Difficulty and a Survey, and
 * lock, finished, caloric, position and status values. writeToParcel writes the fields in
 * declaration order and delegates difficulty and survey to their own writeToParcel. WorkoutCreator
 * reads them back in the same order, using Difficulty.CREATOR and Survey.CREATOR for the nested
 * parts. equals and hashCode cover all fourteen fields, including imageUrl and position, which
 * have no getters. Booleans travel as ints.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable workout record. Only imageUrl among the reference fields is left out of the
 * checkNotNullParameter calls, so only it can be null.
 */
public final class Workout implements Parcelable {

  public static final class WorkoutCreator implements Parcelable.Creator<Workout> {
    @Override
    public final Workout createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Argument order is the read order, and it must mirror writeToParcel: id, four strings,
      // programId, exercisesCount, the nested Difficulty and Survey, two flags, then three ints.
      // Adding or moving a field on only one side shifts every later read.
      return new Workout(parcel.readLong(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt(),
          Difficulty.CREATOR.createFromParcel(parcel),
          Survey.CREATOR.createFromParcel(parcel), parcel.readInt() != 0,
          parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Workout[] newArray(int size) {
      return new Workout[size];
    }
  }

  /**
   * Android finds this static field by name when unparcelling a Workout, so it must stay public,
   * static and named CREATOR.
   */
  public static final Creator<Workout> CREATOR = new WorkoutCreator();
  private final long id;
  private final String title;
  private final String description;
  /**
   * writeToParcel passes imageUrl to writeString as is, and readString returns null for a written
   * null, so an absent image survives the round trip.
   */
  private final String imageUrl;
  private final String elapsedTime;
  private final long programId;
  private final int exercisesCount;
  private final Difficulty difficulty;
  private final Survey survey;
  private boolean isLocked;
  private boolean isFinished;
  private final int caloricEffect;
  /**
   * position has no getter, but it still counts in equals, hashCode and the parcel.
   */
  private final int position;
  private final int status;

  public final long getId() {
    return this.id;
  }

  public final String getTitle() {
    return this.title;

  }

  public final String getDescription() {
    return this.description;
  }

  public final String getElapsedTime() {
    return this.elapsedTime;
  }

  public final long getProgramId() {
    return this.programId;
  }

  public final int getExercisesCount() {
    return this.exercisesCount;
  }

  public final Difficulty getDifficulty() {
    return this.difficulty;
  }

  public final Survey getSurvey() {
    return this.survey;
  }

  public final boolean isLocked() {
    return this.isLocked;
  }

  public final boolean isFinished() {
    return this.isFinished;
  }

  public final int getCaloricEffect() {
    return this.caloricEffect;
  }

  public final int getStatus() {
    return this.status;
  }

  public Workout(long id, String title, String description,
      String imageUrl, String elapsedTime, long programId, int exercisesCount,
      Difficulty difficulty, Survey survey, boolean isLocked, boolean isFinished,
      int caloricEffect, int position, int status) {
    super();
    // The null checks run before any field is set, so a failing check throws before the object can
    // be used.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(elapsedTime, "elapsedTime");
    Intrinsics.checkNotNullParameter(difficulty, "difficulty");
    Intrinsics.checkNotNullParameter(survey, "survey");
    this.id = id;
    this.title = title;
    this.description = description;
    this.imageUrl = imageUrl;
    this.elapsedTime = elapsedTime;
    this.programId = programId;
    this.exercisesCount = exercisesCount;
    this.difficulty = difficulty;
    this.survey = survey;
    this.isLocked = isLocked;
    this.isFinished = isFinished;
    this.caloricEffect = caloricEffect;
    this.position = position;
    this.status = status;
  }

  public String toString() {
    return
        "Workout(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", imageUrl=" + this.imageUrl
            + ", elapsedTime=" + this.elapsedTime + ", programId=" + this.programId + ", exercisesCount=" + this.exercisesCount
            + ", difficulty=" + this.difficulty + ", survey=" + this.survey + ", isLocked=" + this.isLocked + ", isFinished="
            + this.isFinished + ", caloricEffect=" + this.caloricEffect + ", position=" + this.position + ", status=" + this.status
            + ")";
  }

  public int hashCode() {
    // Long.hashCode folds the 64-bit id as (int)(id ^ (id >>> 32)); for example, an id of 5 hashes
    // to 5.
    int result = Long.hashCode(this.id);
    result = result * 31 + this.title.hashCode();
    result = result * 31 + this.description.hashCode();
    // A null imageUrl adds 0, which keeps hashCode consistent with equals, where two nulls are
    // equal.
    result = result * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
    result = result * 31 + this.elapsedTime.hashCode();
    result = result * 31 + Long.hashCode(this.programId);
    result = result * 31 + Integer.hashCode(this.exercisesCount);
    result = result * 31 + this.difficulty.hashCode();
    result = result * 31 + this.survey.hashCode();
    // Booleans fold in as 1 or 0, the same encoding writeToParcel uses.
    result = result * 31 + (this.isLocked ? 1 : 0);
    result = result * 31 + (this.isFinished ? 1 : 0);
    int caloricEffect = Integer.hashCode(this.caloricEffect);
    result = result * 31 + caloricEffect;
    int position = Integer.hashCode(this.position);
    result = result * 31 + position;
    int status = Integer.hashCode(this.status);
    return result * 31 + status;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Workout) {
        Workout that = (Workout) other;
        // Primitives are compared with == and references with Intrinsics.areEqual, which handles
        // null, so the nullable imageUrl needs no special case. Difficulty and Survey equality is
        // whatever those classes define.
        if (this.id == that.id
            && Intrinsics.areEqual(this.title, that.title)
            && Intrinsics.areEqual(this.description, that.description)
            && Intrinsics.areEqual(this.imageUrl, that.imageUrl)
            && Intrinsics.areEqual(this.elapsedTime, that.elapsedTime)
            && this.programId == that.programId
            && this.exercisesCount == that.exercisesCount
            && Intrinsics.areEqual(this.difficulty, that.difficulty)
            && Intrinsics.areEqual(this.survey, that.survey)
            && this.isLocked == that.isLocked
            && this.isFinished == that.isFinished
            && this.caloricEffect == that.caloricEffect
            && this.position == that.position
            && this.status == that.status) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(this.id);
    out.writeString(this.title);
    out.writeString(this.description);
    out.writeString(this.imageUrl);
    out.writeString(this.elapsedTime);
    out.writeLong(this.programId);
    out.writeInt(this.exercisesCount);
    // The nested objects write their own fields inline at this point, so WorkoutCreator must call
    // their creators at the same position.
    this.difficulty.writeToParcel(out, flags);
    this.survey.writeToParcel(out, flags);
    // true becomes 1 and false becomes 0; the creator treats any nonzero int as true.
    out.writeInt(this.isLocked ? 1 : 0);
    out.writeInt(this.isFinished ? 1 : 0);
    out.writeInt(this.caloricEffect);
    out.writeInt(this.position);
    out.writeInt(this.status);
  }
}
