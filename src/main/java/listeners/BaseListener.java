package listeners;

import java.util.List;

import app.timer.events.TimerEventListener;

public interface BaseListener extends TimerEventListener {

    // WeekView reports through the timer callbacks: the shown week's dates, next week (onStarted)
    // and previous week (onStopped)
    void onDatesChanged(List<Long> dates);

    void onPreviousWeek();

    void onNextWeek();

    @Override
    default void onTimesSaved(List<Long> completeDurations) {
        onDatesChanged(completeDurations);
    }

    @Override
    default void onStarted() {
        onNextWeek();
    }

    @Override
    default void onStopped() {
        onPreviousWeek();
    }

    /**
     * The default bodies of onPreviousWeek and onNextWeek: nothing to do beyond the dates that follow.
     */
    final class DefaultImpls {
        public static void onPreviousWeek(BaseListener $this) {
        }

        public static void onNextWeek(BaseListener $this) {
        }
    }

    /**
     * Empty bodies with no arguments to check, so implementers override only what they need.
     */
    final class Defaults {
        public static void onStart(BaseListener $this) {
        }

        public static void onStop(BaseListener $this) {
        }
    }
}
