/*
 * Identifies one workout by id for WorkoutRepository.loadWorkout, with value equality on that id.
 */
package app.workout.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SingleWorkoutRequest {
    private final long workoutId;

    public SingleWorkoutRequest(long workoutId) {
        this.workoutId = workoutId;
    }

    public final long getWorkoutId() {
        return this.workoutId;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SingleWorkoutRequest)) {
            return false;
        } else {
            SingleWorkoutRequest that = (SingleWorkoutRequest) other;
            if (this.workoutId != that.workoutId) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Long.hashCode XORs the id's upper and lower 32 bits. Ids 1 and 4294967297 (2^32 + 1) both
     * hash to 1 and 0 respectively, so large ids can share hashes with small ones.
     */
    public int hashCode() {
        return Long.hashCode(this.workoutId);
    }

    @NonNull
    public String toString() {
        // The label printed is id, not workoutId.
        long id = this.workoutId;
        return "SingleWorkoutRequest(id=" + id + ")";
    }
}
