/*
 * Holds the program id and check-user-properties flag for a workout-list request, with value
 * equality. loadNextWorkout sends one with the flag false.
 */
package app.workout.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WorkoutsRequest {
    private final long programId;
    private final boolean checkUserProperties;

    public WorkoutsRequest(long programId, boolean checkUserProperties) {
        this.programId = programId;
        this.checkUserProperties = checkUserProperties;
    }

    public final boolean isCheckUserProperties() {
        return this.checkUserProperties;
    }

    public final long getProgramId() {
        return this.programId;
    }

    /**
     * Equal only when both the program id and the flag match, so the same program with different
     * flags gives different requests.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WorkoutsRequest)) {
            return false;
        } else {
            WorkoutsRequest that = (WorkoutsRequest) other;
            if (this.programId != that.programId) {
                return false;
            } else if (this.checkUserProperties != that.checkUserProperties) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The id's Long.hashCode times 31, plus 1 when the flag is set. For programId 3 with the flag
     * false, that gives 3 * 31 + 0 = 93.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.programId);
        int flagHash = this.checkUserProperties ? 1 : 0;
        hash = hash * 31 + flagHash;
        return hash;
    }

    @NonNull
    public String toString() {
        long id = this.programId;
        return "WorkoutsRequest(programId=" + id + ", checkUserProperties=" + this.checkUserProperties + ")";
    }
}
