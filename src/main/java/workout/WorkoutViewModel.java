package workout;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.DateUtils;
import app.workout2.Workout;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable holder of the workout a screen shows: the workout, its number in the program, the
 * program's title, level and id, and the id of the program's first active workout.
 */
public final class WorkoutViewModel implements Parcelable {
    public static final Parcelable.Creator<WorkoutViewModel> CREATOR = new Parcelable.Creator<WorkoutViewModel>() {
        @Override
        public WorkoutViewModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new WorkoutViewModel(Workout.CREATOR.createFromParcel(in), in.readInt(), in.readString(), in.readInt(), in.readLong(), in.readLong());
        }

        @Override
        public WorkoutViewModel[] newArray(int size) {
            return new WorkoutViewModel[size];
        }
    };
    private final Workout workout;
    private final int workoutNumber;
    private final String programTitle;
    private final int programLevel;
    private final long programId;
    private final long activeWorkoutId;

    public WorkoutViewModel(Workout workout, int workoutNumber, String programTitle, int programLevel, long programId, long activeWorkoutId) {
        Intrinsics.checkNotNullParameter(workout, "workout");
        Intrinsics.checkNotNullParameter(programTitle, "programTitle");
        this.workout = workout;
        this.workoutNumber = workoutNumber;
        this.programTitle = programTitle;
        this.programLevel = programLevel;
        this.programId = programId;
        this.activeWorkoutId = activeWorkoutId;
    }

    public final Workout getWorkout() {
        return this.workout;
    }

    public final long getWorkoutId() {
        return this.workout.getId();
    }

    public final int getWorkoutNumber() {
        return this.workoutNumber;
    }

    public final String getProgramTitle() {
        return this.programTitle;
    }

    public final String getProgramName() {
        return getProgramTitle();
    }

    public final int getProgramLevel() {
        return this.programLevel;
    }

    public final long getProgramId() {
        return this.programId;
    }

    public final long getActiveWorkoutId() {
        return this.activeWorkoutId;
    }

    /**
     * Whole minutes of the workout's elapsed time ("mm:ss"); 0 when it has none.
     */
    public final int getDuration() {
        long millis = DateUtils.INSTANCE.parseTimeOfDayMillis(this.workout.getElapsedTime(), new SimpleDateFormat("mm:ss", Locale.getDefault()));
        return (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    public final WorkoutViewModel copy(Workout workout, int workoutNumber, String programTitle, int programLevel, long programId, long activeWorkoutId) {
        return new WorkoutViewModel(workout, workoutNumber, programTitle, programLevel, programId, activeWorkoutId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.workout.writeToParcel(out, flags);
        out.writeInt(this.workoutNumber);
        out.writeString(this.programTitle);
        out.writeInt(this.programLevel);
        out.writeLong(this.programId);
        out.writeLong(this.activeWorkoutId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkoutViewModel)) return false;
        WorkoutViewModel that = (WorkoutViewModel) other;
        return Intrinsics.areEqual(this.workout, that.workout) && this.workoutNumber == that.workoutNumber
                && Intrinsics.areEqual(this.programTitle, that.programTitle) && this.programLevel == that.programLevel
                && this.programId == that.programId && this.activeWorkoutId == that.activeWorkoutId;
    }

    @Override
    public int hashCode() {
        return ((((this.workout.hashCode() * 31 + this.workoutNumber) * 31 + this.programTitle.hashCode()) * 31
                + this.programLevel) * 31 + Long.hashCode(this.programId)) * 31 + Long.hashCode(this.activeWorkoutId);
    }

    @Override
    public String toString() {
        return "WorkoutViewModel(workout=" + this.workout + ", workoutNumber=" + this.workoutNumber + ", programTitle="
                + this.programTitle + ", programLevel=" + this.programLevel + ", programId=" + this.programId
                + ", activeWorkoutId=" + this.activeWorkoutId + ')';
    }
}
