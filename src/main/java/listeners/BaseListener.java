package listeners;

import app.timer.events.TimerEventListener;

public interface BaseListener extends TimerEventListener {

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
