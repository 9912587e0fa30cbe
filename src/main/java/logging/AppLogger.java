package logging;

import app.log.LogFacade;

/**
 * The profile code's name for the app's log: each call passes on to LogFacade, which hands it to
 * every planted tree.
 */
public final class AppLogger {
    public static final Companion Companion = new Companion();

    private AppLogger() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final void debug(String message, Object... args) {
            LogFacade.debug(message, args);
        }

        public final void error(String message, Object... args) {
            LogFacade.broadcaster.error(message, args);
        }

        public final void exception(Throwable throwable, String message, Object... args) {
            LogFacade.error(throwable, message, args);
        }
    }
}
