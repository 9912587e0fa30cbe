/*
 * ViewPager adapter with one page per workout: status-1 workouts become CurrentWorkoutFragment
 * pages and status-2 workouts DemoWorkoutFragment pages, each built from a WorkoutViewModel with
 * the program title, level, id and the current active workout id. setWorkouts swaps the list and
 * refreshes that id before notifying the pager, while WorkoutsHelper supplies positions and id
 * lookups.
 */
package workouts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import currentworkout.CurrentWorkoutFragment;

import workout.demo.DemoWorkoutFragment;

import app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.workout2.Workout;

import workout.WorkoutViewModel;

public final class WorkoutsPagerAdapter extends FragmentStatePagerAdapter {
    private long activeWorkoutId;
    private final String programTitle;
    private final long programId;
    private final int programLevel;
    private final WorkoutsHelper workoutsHelper;
    private List<Workout> workouts;

    /**
     * Starts with an empty list, so getCount() returns 0 until setWorkouts is called.
     */
    public WorkoutsPagerAdapter(FragmentManager fm, String programTitle, long programId, int programLevel, WorkoutsHelper workoutsHelper) {
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible page is resumed.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(programTitle, "programTitle");
        Intrinsics.checkNotNullParameter(workoutsHelper, "workoutsHelper");
        this.programTitle = programTitle;
        this.programId = programId;
        this.programLevel = programLevel;
        this.workoutsHelper = workoutsHelper;
        this.workouts = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.workouts.size();
    }

    @Override
    public Fragment getItem(int i) {
        BaseFragment create;
        Workout workout = this.workouts.get(i);
        int status = workout.getStatus();
        if (status == 1) {
            // The position passed is the workout's index, shifted down by one when the list has a
            // demo workout; for example, [demo, active id 7] gives 0 for id 7.
            create = CurrentWorkoutFragment.Companion.newInstance(new WorkoutViewModel(workout, this.workoutsHelper.getWorkoutPosition(this.workouts, workout.getId()), this.programTitle, this.programLevel, this.programId, this.activeWorkoutId));
        } else if (status == 2) {
            create = DemoWorkoutFragment.FACTORY.newInstance(new WorkoutViewModel(workout, 0, this.programTitle, this.programLevel, this.programId, this.activeWorkoutId));
        } else {
            // Any status other than 1 or 2 throws here, so the list given to setWorkouts must hold
            // only those two kinds.
            throw new IllegalStateException("Cannot create fragment for the workout of this type!");
        }
        return create;
    }

    public final List<Workout> getWorkouts() {
        return this.workouts;
    }

    /**
     * Returns the raw last index of the id without the demo shift that getItem applies, or -1 when
     * the id is absent.
     */
    public final int getPositionOf(long j) {
        return this.workoutsHelper.findLastIndexOfId(this.workouts, j);
    }

    public final void setWorkouts(List<Workout> workoutList) {
        Intrinsics.checkNotNullParameter(workoutList, "workoutList");
        // Keeps the caller's list itself rather than a copy.
        this.workouts = workoutList;
        // activeWorkoutId is set before notifyDataSetChanged() so that fragments built afterwards
        // by getItem() read the new value.
        this.activeWorkoutId = this.workoutsHelper.getFirstActiveWorkoutId(workoutList);
        notifyDataSetChanged();
    }
}
