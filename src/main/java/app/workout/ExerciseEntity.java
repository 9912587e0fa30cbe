/*
 * Holds fifteen fields as one immutable value: a long id, a long workoutId, a position, text
 * fields, a required VideoEntity, an optional AudioEntity, int counters, an optional
 * MuscleGroupEntity and a required DifficultyEntity. equals compares every field and hashCode
 * folds them in declaration order. Both calls recurse into the nested values' own equals and
 * hashCode, down to each VideoFileEntity in the video's file list. The only reference fields that
 * may be null are imageUrl, audio and muscleGroup.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseEntity {
    private final long id;

    /**
     * A plain long that is compared and hashed like the other fields; nothing here resolves it to
     * another object.
     */
    private final long workoutId;

    private final int position;

    private final String title;

    private final String description;

    private final String imageUrl;

    private final VideoEntity video;

    private final AudioEntity audio;

    private final int caloricEffect;

    private final int exerciseType;

    /**
     * Kept as a String, so equality is textual: "1:00" and "01:00" are different values.
     */
    private final String elapsedTime;

    private final int repeatsCount;

    private final int restDuration;

    private final MuscleGroupEntity muscleGroup;

    private final DifficultyEntity difficulty;

    /**
     * title, description, video, elapsedTime and difficulty are null-checked. imageUrl, audio and
     * muscleGroup may be null, and the int arguments take any value, including zero or negative.
     */
    public ExerciseEntity(long id, long workoutId, int position, String title, String description, String imageUrl, VideoEntity video, AudioEntity audio, int caloricEffect, int exerciseType, String elapsedTime, int repeatsCount, int restDuration, MuscleGroupEntity muscleGroup, DifficultyEntity difficulty) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // A null video throws before any field is assigned, so no instance is returned.
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(elapsedTime, "elapsedTime");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        this.id = id;
        this.workoutId = workoutId;
        this.position = position;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.video = video;
        this.audio = audio;
        this.caloricEffect = caloricEffect;
        this.exerciseType = exerciseType;
        this.elapsedTime = elapsedTime;
        this.repeatsCount = repeatsCount;
        this.restDuration = restDuration;
        this.muscleGroup = muscleGroup;
        this.difficulty = difficulty;
    }

    public final AudioEntity getAudio() {
        return this.audio;
    }

    public final int getCaloricEffect() {
        return this.caloricEffect;
    }

    public final String getDescription() {
        return this.description;
    }

    public final DifficultyEntity getDifficulty() {
        return this.difficulty;
    }

    public final String getElapsedTime() {
        return this.elapsedTime;
    }

    public final int getExerciseType() {
        return this.exerciseType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final MuscleGroupEntity getMuscleGroup() {
        return this.muscleGroup;
    }

    public final int getPosition() {
        return this.position;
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

    public final VideoEntity getVideo() {
        return this.video;
    }

    public final long getWorkoutId() {
        return this.workoutId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExerciseEntity)) return false;
        final ExerciseEntity that = (ExerciseEntity)other;
        if ((this.id != that.id)) return false;
        if ((this.workoutId != that.workoutId)) return false;
        if ((this.position != that.position)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        // This delegates to VideoEntity.equals, which also compares the video's file list element
        // by element, so it is the costliest check here.
        if (!Intrinsics.areEqual(this.video, that.video)) return false;
        // Intrinsics.areEqual counts two null audio values as equal, but null against a non-null
        // value as unequal.
        if (!Intrinsics.areEqual(this.audio, that.audio)) return false;
        if ((this.caloricEffect != that.caloricEffect)) return false;
        if ((this.exerciseType != that.exerciseType)) return false;
        if (!Intrinsics.areEqual(this.elapsedTime, that.elapsedTime)) return false;
        if ((this.repeatsCount != that.repeatsCount)) return false;
        if ((this.restDuration != that.restDuration)) return false;
        if (!Intrinsics.areEqual(this.muscleGroup, that.muscleGroup)) return false;
        if (!Intrinsics.areEqual(this.difficulty, that.difficulty)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked start: id 1 gives Long.hashCode(1) = 1, workoutId 2 gives 31*1+2 = 33, and
        // position 0 gives 31*33+0 = 1023. Later steps may overflow int, which wraps silently.
        int $result =  Long.hashCode(this.id);
        $result = 31 * $result +  Long.hashCode(this.workoutId);
        $result = 31 * $result +  this.position;
        $result = 31 * $result +  this.title.hashCode();
        $result = 31 * $result +  this.description.hashCode();
        $result = 31 * $result +  (this.imageUrl != null ?  this.imageUrl.hashCode() : 0);
        // No null guard is needed for video, title, description, elapsedTime or difficulty,
        // because the constructor rejects null for all five.
        $result = 31 * $result +  this.video.hashCode();
        $result = 31 * $result +  (this.audio != null ?  this.audio.hashCode() : 0);
        $result = 31 * $result +  this.caloricEffect;
        $result = 31 * $result +  this.exerciseType;
        $result = 31 * $result +  this.elapsedTime.hashCode();
        $result = 31 * $result +  this.repeatsCount;
        $result = 31 * $result +  this.restDuration;
        // A null muscleGroup adds 0, the same as a null audio or imageUrl above.
        $result = 31 * $result +  (this.muscleGroup != null ?  this.muscleGroup.hashCode() : 0);
        $result = 31 * $result +  this.difficulty.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so the output includes every
        // VideoFileEntity in the video's list.
        return "ExerciseEntity(id="+this.id+", workoutId="+this.workoutId+", position="+this.position+", title="+this.title+", description="+this.description+", imageUrl="+this.imageUrl+", video="+this.video+", audio="+this.audio+", caloricEffect="+this.caloricEffect+", exerciseType="+this.exerciseType+", elapsedTime="+this.elapsedTime+", repeatsCount="+this.repeatsCount+", restDuration="+this.restDuration+", muscleGroup="+this.muscleGroup+", difficulty="+this.difficulty+")";
    }

}
