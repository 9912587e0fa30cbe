/*
 * Drives TimerControllerImpl over CountTimerImpl with real AppPreferences and Robolectric's shadow
 * clock, which moves only when pass advances it. START, STOP and CONTINUE change the timer's
 * state, while TIME and DURATION read it back through getInfo. Passing a state-changing command to
 * getInfo throws IllegalStateException.
 */
package app.timer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.prefs.AppPreferences;
import app.ui.util.SystemClock2;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The workout stopwatch on the app's clock (Robolectric's, which the test moves on): a pause is not counted, and the elapsed time survives in the preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "app.ui.util")
public class TimerControllerImplTest {
    private static void pass(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    @Test
    public void pausedTimeIsLeftOutOfTheWorkout() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        TimerController timer = new TimerControllerImpl(new CountTimerImpl(preferences, new SystemClock2()));
        timer.handleCommand(TimerCommand.START);
        pass(60_000L);
        // A second START while already running comes before STOP; the assertions below show that
        // it neither resets nor adds to the 60 000 ms counted.
        timer.handleCommand(TimerCommand.START);
        timer.handleCommand(TimerCommand.STOP);
        assertEquals(60_000L, timer.getInfo(TimerCommand.TIME).getTimeMillis());
        // The 60 000 ms elapsed at STOP is also stored as the preferences' workout-started time.
        assertEquals(60_000L, preferences.getWorkoutStartedTime());

        // These 300 s pass while stopped. 60 s before STOP plus 30 s after CONTINUE gives 90 s,
        // shown as 00:01:30, so the pause is not counted.
        pass(300_000L);
        timer.handleCommand(TimerCommand.CONTINUE);
        pass(30_000L);
        assertEquals("00:01:30", timer.getInfo(TimerCommand.DURATION).getDuration());
    }

    @Test
    public void aStoppedWorkoutReadForItsTimeStillGivesItsDuration() {
        TimerController timer = new TimerControllerImpl(new CountTimerImpl(new AppPreferences(RuntimeEnvironment.getApplication()), new SystemClock2()));
        timer.handleCommand(TimerCommand.START);
        pass(60_000L);
        timer.handleCommand(TimerCommand.STOP);
        timer.getInfo(TimerCommand.TIME); // as the pause button reads it
        assertEquals("00:01:00", timer.getInfo(TimerCommand.DURATION).getDuration());
    }

    @Test(expected = IllegalStateException.class)
    public void aStateCommandGivesNoInfo() {
        // START changes state and is not an info command, so getInfo throws.
        new TimerControllerImpl(new CountTimerImpl(new AppPreferences(RuntimeEnvironment.getApplication()), new SystemClock2())).getInfo(TimerCommand.START);
    }
}
