/*
 * Carries one workout card with its program's title, colour and ids between screens as a
 * Parcelable. writeToParcel and WorkoutViewModelCreator must keep the same field order, since a
 * parcel holds no field names. Only workout can change after construction; equals and hashCode
 * cover all six fields, so changing it changes both. Several getters are second names for the same
 * field or read through to the Workout's id, title, status or elapsed time.
 */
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
 * One workout card of a program: the workout, its position in the pager, the program's title,
 * colour and id, and the program's first active workout. Passed between the workouts pager,
 * the exercise list, the countdown and the active workout under "currentWorkoutViewModel".
 */
public final class WorkoutViewModel implements Parcelable {
    private Workout workout;
    private final int position;
    private final String programTitle;
    private final int color;
    private final long programId;
    private final long activeWorkoutId;
    /**
     * Android finds this static CREATOR by name when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<WorkoutViewModel> CREATOR = new WorkoutViewModelCreator();

    public WorkoutViewModel(Workout workout, int position, String programTitle, int color, long programId, long activeWorkoutId) {
        Intrinsics.checkNotNullParameter(workout, "workout");
        Intrinsics.checkNotNullParameter(programTitle, "programTitle");
        this.workout = workout;
        this.position = position;
        this.programTitle = programTitle;
        this.color = color;
        this.programId = programId;
        this.activeWorkoutId = activeWorkoutId;
    }

    public final Workout getWorkout() {
        return this.workout;
    }

    public final void setWorkout(Workout workout) {
        Intrinsics.checkNotNullParameter(workout, "<set-?>");
        this.workout = workout;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Same value as getPosition: the position doubles as the workout number.
     */
    public final int getWorkoutNumber() {
        return this.position;
    }

    /**
     * The workout's own title, as the pause screen reports it.
     */
    public final String getTitle() {
        return this.workout.getTitle();
    }

    public final String getProgramTitle() {
        return this.programTitle;
    }

    public final String getProgramName() {
        return this.programTitle;
    }

    public final int getColor() {
        return this.color;
    }

    public final long getProgramId() {
        return this.programId;
    }

    public final long getActiveWorkoutId() {
        return this.activeWorkoutId;
    }

    public final long getWorkoutId() {
        return this.workout.getId();
    }

    /**
     * The workout's id when it is the program's demo workout (status 2, the demo card), 0
     * otherwise.
     */
    public final long getDemoWorkoutId() {
        // Example: a workout with status 2 and id 41 gives 41; any other status gives 0, so 0
        // means this is not the demo workout.
        return this.workout.getStatus() == 2 ? this.workout.getId() : 0L;
    }

    /**
     * Whole minutes of the workout's elapsed time ("HH:mm:ss"); 0 when it has none.
     */
    public final int getDuration() {
        // A new SimpleDateFormat on each call, so calls share no formatter state; it uses the
        // device's default locale.
        long millis = DateUtils.INSTANCE.parseTimeOfDayMillis(this.workout.getElapsedTime(), new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));
        // toMinutes truncates: 5,459,000 ms (1:30:59) gives 90, not 91.
        return (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    public final WorkoutViewModel copy(Workout workout, int position, String programTitle, int color, long programId, long activeWorkoutId) {
        return new WorkoutViewModel(workout, position, programTitle, color, programId, activeWorkoutId);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WorkoutViewModel)) {
            return false;
        } else {
            WorkoutViewModel that = (WorkoutViewModel) other;
            // Intrinsics.areEqual is a null-safe equals for the objects; the ints and longs
            // compare by value.
            return Intrinsics.areEqual(this.workout, that.workout) && this.position == that.position
                    && Intrinsics.areEqual(this.programTitle, that.programTitle) && this.color == that.color
                    && this.programId == that.programId && this.activeWorkoutId == that.activeWorkoutId;
        }
    }

    public int hashCode() {
        // The usual 31-multiplier fold over the same six fields equals compares, so equal objects
        // hash alike; Long.hashCode folds each id's high and low 32 bits together.
        int result = this.workout.hashCode();
        result = result * 31 + this.position;
        result = result * 31 + this.programTitle.hashCode();
        result = result * 31 + this.color;
        result = result * 31 + Long.hashCode(this.programId);
        return result * 31 + Long.hashCode(this.activeWorkoutId);
    }

    public String toString() {
        return "WorkoutViewModel(workout=" + this.workout + ", position=" + this.position + ", programTitle=" + this.programTitle
                + ", color=" + this.color + ", programId=" + this.programId + ", activeWorkoutId=" + this.activeWorkoutId + ")";
    }

    /**
     * Writes the fields in constructor order; createFromParcel reads them back in the same order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The Workout writes itself first, so createFromParcel must read it first through
        // Workout.CREATOR, before the primitive fields.
        this.workout.writeToParcel(out, flags);
        out.writeInt(this.position);
        out.writeString(this.programTitle);
        out.writeInt(this.color);
        out.writeLong(this.programId);
        out.writeLong(this.activeWorkoutId);
    }

    public static final class WorkoutViewModelCreator implements Parcelable.Creator<WorkoutViewModel> {
        public final WorkoutViewModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote them: workout, position, title, colour, program id, active
            // workout id. Reordering either side shifts every later field.
            return new WorkoutViewModel(Workout.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readLong());
        }

        public final WorkoutViewModel[] newArray(int size) {
            return new WorkoutViewModel[size];
        }
    }
}
