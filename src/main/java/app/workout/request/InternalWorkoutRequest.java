/*
 * Holds the program id and include-demo flag for a workout-list query, with value equality, so
 * identical queries compare equal. WorkoutRepository.loadWorkouts takes it as its argument.
 */
package app.workout.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InternalWorkoutRequest {
    private final long programId;
    private final boolean includeDemo;

    public InternalWorkoutRequest(long programId, boolean includeDemo) {
        this.programId = programId;
        this.includeDemo = includeDemo;
    }

    public final boolean isIncludeDemo() {
        return this.includeDemo;
    }

    public final long getProgramId() {
        return this.programId;
    }

    /**
     * Two requests are equal only when both the program id and the flag match.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InternalWorkoutRequest)) {
            return false;
        } else {
            InternalWorkoutRequest that = (InternalWorkoutRequest) other;
            if (this.programId != that.programId) {
                return false;
            } else if (this.includeDemo != that.includeDemo) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Long.hashCode folds the id's upper and lower 32 bits together, and then the flag adds 0 or
     * 1. For programId 7 with the flag true, that gives 7 * 31 + 1 = 218.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.programId);
        int flagHash = this.includeDemo ? 1 : 0;
        hash = hash * 31 + flagHash;
        return hash;
    }

    @NonNull
    public String toString() {
        long id = this.programId;
        return "InternalWorkoutRequest(programId=" + id + ", includeDemo=" + this.includeDemo + ")";
    }
}
