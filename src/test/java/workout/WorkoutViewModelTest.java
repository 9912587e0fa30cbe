/*
 * Round-trips a WorkoutViewModel through an Intent written to a Parcel and read back, then checks
 * that the result equals the original and still has workout id 7.
 */
package workout;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import app.workout2.Difficulty;
import app.workout2.Survey;
import app.workout2.Workout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkoutViewModelTest {
    @Test
    public void theWorkoutCardTravelsBetweenScreensInAnIntent() {
        Workout workout = new Workout(7L, "Push", "Chest and arms", null, "00:25:00", 3L, 8,
                new Difficulty(2, "Medium"), new Survey(1, "Why?", Collections.emptyList()), true, false, 120, 1, 1);
        WorkoutViewModel sent = new WorkoutViewModel(workout, 1, "Strong", 0xFF2E7D32, 3L, 7L);
        Intent intent = new Intent().putExtra("currentWorkoutViewModel", sent);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end of the data, so it must be rewound to 0
        // before the Intent is created from it.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras class loader has to be set before reading the extra so the Bundle can find
        // the WorkoutViewModel class when it unparcels it.
        received.setExtrasClassLoader(WorkoutViewModel.class.getClassLoader());
        WorkoutViewModel read = received.getParcelableExtra("currentWorkoutViewModel");
        // Equality covers the whole model, and the id check confirms that the value 7 survives the
        // trip.
        assertEquals(sent, read);
        assertEquals(7L, read.getWorkoutId());
    }
}
