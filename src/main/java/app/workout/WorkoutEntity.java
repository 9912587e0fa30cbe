/*
 * Holds twelve fields as one immutable value: a long id, a long programId, an int status, text
 * fields, an optional imageUrl, two ints, a required DifficultyEntity, a required SurveyEntity and
 * a position. equals compares every field and hashCode folds them in declaration order. Both calls
 * reach into the survey's answer list, so two workouts that differ only in one survey answer are
 * unequal.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutEntity {
    private final long id;

    private final long programId;

    private final int status;

    private final String title;

    private final String description;

    private final String imageUrl;

    /**
     * Stored as given; nothing here computes it from any list of exercises.
     */
    private final int exerciseCount;

    private final String elapsedTime;

    private final int caloricEffect;

    private final DifficultyEntity difficulty;

    private final SurveyEntity survey;

    private final int position;

    /**
     * title, description, elapsedTime, difficulty and survey are null-checked, while imageUrl may
     * be null. Because survey is required, every instance carries a SurveyEntity, though its
     * answer list may be empty.
     */
    public WorkoutEntity(long id, long programId, int status, String title, String description, String imageUrl, int exerciseCount, String elapsedTime, int caloricEffect, DifficultyEntity difficulty, SurveyEntity survey, int position) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(elapsedTime, "elapsedTime");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        Intrinsics.checkNotNullParameter(survey, "survey");
        this.id = id;
        this.programId = programId;
        this.status = status;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.exerciseCount = exerciseCount;
        this.elapsedTime = elapsedTime;
        this.caloricEffect = caloricEffect;
        this.difficulty = difficulty;
        this.survey = survey;
        this.position = position;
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

    public final int getExerciseCount() {
        return this.exerciseCount;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getPosition() {
        return this.position;
    }

    public final long getProgramId() {
        return this.programId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final SurveyEntity getSurvey() {
        return this.survey;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkoutEntity)) return false;
        final WorkoutEntity that = (WorkoutEntity)other;
        if ((this.id != that.id)) return false;
        if ((this.programId != that.programId)) return false;
        // status is compared as a raw int, and this class checks no range for it.
        if ((this.status != that.status)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        if ((this.exerciseCount != that.exerciseCount)) return false;
        if (!Intrinsics.areEqual(this.elapsedTime, that.elapsedTime)) return false;
        if ((this.caloricEffect != that.caloricEffect)) return false;
        if (!Intrinsics.areEqual(this.difficulty, that.difficulty)) return false;
        // Delegates to SurveyEntity.equals, which compares id, title and the answer list element
        // by element in order.
        if (!Intrinsics.areEqual(this.survey, that.survey)) return false;
        if ((this.position != that.position)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked start: id 3 gives 3, programId 7 gives 31*3+7 = 100, and status 1 gives 31*100+1
        // = 3101. Further steps may overflow and wrap silently.
        int $result =  Long.hashCode(this.id);
        $result = 31 * $result +  Long.hashCode(this.programId);
        $result = 31 * $result +  this.status;
        $result = 31 * $result +  this.title.hashCode();
        $result = 31 * $result +  this.description.hashCode();
        // A null imageUrl adds 0; every other reference field here is guaranteed non-null by the
        // constructor.
        $result = 31 * $result +  (this.imageUrl != null ?  this.imageUrl.hashCode() : 0);
        $result = 31 * $result +  this.exerciseCount;
        $result = 31 * $result +  this.elapsedTime.hashCode();
        $result = 31 * $result +  this.caloricEffect;
        $result = 31 * $result +  this.difficulty.hashCode();
        // The survey hash includes the answer list's hash, so a later change to that list changes
        // this workout's hash too.
        $result = 31 * $result +  this.survey.hashCode();
        $result = 31 * $result +  this.position;
        return $result;
    }

    @Override
    public String toString() {
        // The survey prints through its own toString, so every answer appears in the output.
        return "WorkoutEntity(id="+this.id+", programId="+this.programId+", status="+this.status+", title="+this.title+", description="+this.description+", imageUrl="+this.imageUrl+", exerciseCount="+this.exerciseCount+", elapsedTime="+this.elapsedTime+", caloricEffect="+this.caloricEffect+", difficulty="+this.difficulty+", survey="+this.survey+", position="+this.position+")";
    }

}
