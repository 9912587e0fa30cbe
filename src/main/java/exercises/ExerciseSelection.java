/*
 * Mutable holder for one chosen exercise's id, name and Video type; each field starts null and is
 * set through its own setter, and only the name and type can be read back.
 */
package exercises;

import app.workout2.Video;

public final class ExerciseSelection {
    private Long exerciseId;
    private String exerciseName;
    private Video exerciseType;

    public final String getExerciseName() {
        return this.exerciseName;
    }

    public final Video getExerciseType() {
        return this.exerciseType;
    }

    public final void setExerciseId(Long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public final void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public final void setExerciseType(Video exerciseType) {
        this.exerciseType = exerciseType;
    }
}
