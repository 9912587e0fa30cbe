package model;

/**
 * The workout the user plans to do next and the moment chosen for it.
 */
public final class WorkoutScheduleRequest {
    private final long workoutId;
    private final long plannedMillis;

    public WorkoutScheduleRequest(long workoutId, long plannedMillis) {
        this.workoutId = workoutId;
        this.plannedMillis = plannedMillis;
    }

    public final long getWorkoutId() {
        return this.workoutId;
    }

    public final long getPlannedMillis() {
        return this.plannedMillis;
    }
}
