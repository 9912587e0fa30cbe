package app.log;

/**
 * The logging front under the name some callers use. It is the broadcaster of LogFacade, so a
 * call here reaches the same planted trees.
 */
public final class Logger {
    public static final LogFacade.BroadcastTree instance = LogFacade.broadcaster;

    private Logger() {
    }
}
