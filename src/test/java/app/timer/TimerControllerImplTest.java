package app.timer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.prefs.AppPreferences;
import app.ui.util.Clock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The workout stopwatch: a pause is not counted, and the elapsed time survives in the preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerControllerImplTest {
    private long now = 1_000L;
    private final Clock clock = new Clock() {
        @Override public long nowMillis() { return now; }
        @Override public long nowSeconds() { return now / 1000; }
    };

    @Test
    public void pausedTimeIsLeftOutOfTheWorkout() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        TimerController timer = new TimerControllerImpl(new CountTimerImpl(preferences, clock));
        timer.handleCommand(TimerCommand.START);
        now += 60_000L;
        timer.handleCommand(TimerCommand.START);
        timer.handleCommand(TimerCommand.STOP);
        assertEquals(60_000L, timer.getInfo(TimerCommand.TIME).getTimeMillis());
        assertEquals(60_000L, preferences.getWorkoutStartedTime());

        now += 300_000L;
        timer.handleCommand(TimerCommand.CONTINUE);
        now += 30_000L;
        assertEquals("00:01:30", timer.getInfo(TimerCommand.DURATION).getDuration());
    }

    @Test(expected = IllegalStateException.class)
    public void aStateCommandGivesNoInfo() {
        new TimerControllerImpl(new CountTimerImpl(new AppPreferences(RuntimeEnvironment.getApplication()), clock)).getInfo(TimerCommand.START);
    }
}
