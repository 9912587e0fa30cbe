/*
 * Wraps a workout id as a value whose equality, hash code and text form depend only on that id.
 */
package app.workout3;

/** Request object used to identify the workout whose exercise list should be loaded. */
public final class ExercisesRequest {
    private final long workoutId;

    public ExercisesRequest(long workoutId) {
        this.workoutId = workoutId;
    }

    public final long getWorkoutId() {
        return this.workoutId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExercisesRequest)) {
            return false;
        }
        return this.workoutId == ((ExercisesRequest) obj).workoutId;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so both halves of the id affect the hash.
        return Long.hashCode(this.workoutId);
    }

    public String toString() {
        return "ExercisesRequest(workoutId=" + this.workoutId + ')';
    }
}
