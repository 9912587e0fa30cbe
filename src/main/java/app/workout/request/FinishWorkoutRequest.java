/*
 * Holds the immutable data sent when a workout is finished: workout id, demo flag, an optional
 * rate, duration, start and finish times, and the title. It has value semantics. equals compares
 * all seven fields, hashCode combines them in the same order, and toString prints each one.
 * ActiveWorkoutPresenter builds it in finishWorkout.
 */
package app.workout.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FinishWorkoutRequest {
    private final long workoutId;
    private final boolean isDemo;
    @Nullable
    private final Integer rate;
    @NonNull
    private final String duration;
    @NonNull
    private final String startedAt;
    @NonNull
    private final String finishedAt;
    @NonNull
    private final String title;

    /**
     * Nothing is checked for null here. hashCode dereferences duration, startedAt, finishedAt and
     * title, so those four must be non-null before the request is hashed.
     */
    public FinishWorkoutRequest(long workoutId, boolean isDemo, @Nullable Integer rate, @NonNull String duration, @NonNull String startedAt, @NonNull String finishedAt, @NonNull String title) {

        this.workoutId = workoutId;
        this.isDemo = isDemo;
        this.rate = rate;
        this.duration = duration;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.title = title;


    }

    @NonNull
    public final String getDuration() {
        return this.duration;
    }

    @NonNull
    public final String getFinishedAt() {
        return this.finishedAt;
    }

    @Nullable
    public final Integer getRate() {
        return this.rate;
    }

    @NonNull
    public final String getStartedAt() {
        return this.startedAt;
    }

    public final long getWorkoutId() {
        return this.workoutId;
    }

    /**
     * Fields are compared in declaration order, and the comparison stops at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, so two requests without a rate can still
     * match.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FinishWorkoutRequest)) {
            return false;
        } else {
            FinishWorkoutRequest that = (FinishWorkoutRequest) other;
            if (this.workoutId != that.workoutId) {
                return false;
            } else if (this.isDemo != that.isDemo) {
                return false;
            } else if (!Intrinsics.areEqual(this.rate, that.rate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, that.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startedAt, that.startedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.finishedAt, that.finishedAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, that.title);
            }
        }
    }

    public final boolean isDemo() {
        return this.isDemo;
    }

    /**
     * Each field is folded in with a multiplier of 31, and a null rate counts as 0. For workoutId
     * 5 and isDemo true, hash becomes (5 * 31 + 1) * 31 = 4836 before the rate is added.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.workoutId);
        int demoHash = this.isDemo ? 1 : 0;
        hash = (hash * 31 + demoHash) * 31;
        Integer rate = this.rate;
        int result = 0;
        if (rate != null) {
            result = rate.hashCode();
        }

        return (((((hash + result) * 31 + this.duration.hashCode()) * 31 + this.startedAt.hashCode()) * 31 + this.finishedAt.hashCode()) * 31 + this.title.hashCode());
    }

    @NonNull
    public String toString() {
        long id = this.workoutId;
        return "FinishWorkoutRequest(workoutId=" + id + ", isDemo=" + this.isDemo + ", rate=" + this.rate + ", duration=" + this.duration + ", startedAt=" + this.startedAt + ", finishedAt=" + this.finishedAt + ", title=" + this.title + ")";
    }
}
