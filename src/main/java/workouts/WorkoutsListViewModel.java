/*
 * Mutable state of the workouts list screen: WorkoutsPresenter sets programId before loading,
 * writes the active count and demo flag from each loaded list, and reads them back to choose the
 * request flag and the pagination button states.
 */
package workouts;

public final class WorkoutsListViewModel {
    private int activeWorkoutsCount;
    private boolean hasDemoWorkout;
    private long programId;

    public WorkoutsListViewModel(long programId, boolean hasDemoWorkout, int activeWorkoutsCount) {
        this.programId = programId;
        this.hasDemoWorkout = hasDemoWorkout;
        this.activeWorkoutsCount = activeWorkoutsCount;
    }

    /**
     * Equality and hashCode cover all three mutable fields, so changing a field while the object
     * sits in a hash-based collection leaves it under a stale hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutsListViewModel)) {
            return false;
        }
        WorkoutsListViewModel workoutsListViewModel = (WorkoutsListViewModel) obj;
        return this.programId == workoutsListViewModel.programId && this.hasDemoWorkout == workoutsListViewModel.hasDemoWorkout && this.activeWorkoutsCount == workoutsListViewModel.activeWorkoutsCount;
    }

    @Override
    public int hashCode() {
        // Example: programId 1, no demo and 3 active workouts give (1 * 31 + 0) * 31 + 3 = 964.
        int result = Long.hashCode(this.programId) * 31;
        int demoHash = this.hasDemoWorkout ? 1 : 0;
        return (result + demoHash) * 31 + this.activeWorkoutsCount;
    }

    @Override
    public String toString() {
        return "WorkoutsListViewModel(programId=" + this.programId + ", hasDemoWorkout=" + this.hasDemoWorkout + ", activeWorkoutsCount=" + this.activeWorkoutsCount + ")";
    }

    public final int getActiveWorkoutsCount() {
        return this.activeWorkoutsCount;
    }

    public final boolean getHasDemoWorkout() {
        return this.hasDemoWorkout;
    }

    public final long getProgramId() {
        return this.programId;
    }

    public final void setActiveWorkoutsCount(int activeWorkoutsCount) {
        this.activeWorkoutsCount = activeWorkoutsCount;
    }

    public final void setHasDemoWorkout(boolean hasDemoWorkout) {
        this.hasDemoWorkout = hasDemoWorkout;
    }

    public final void setProgramId(long programId) {
        this.programId = programId;
    }
}
