/*
 * Covers the static LogFacade registry and its Timber bridge. The first test reaches the facade
 * through each of its entry points (INSTANCE, the static methods, Logger.instance, broadcaster,
 * LOGGER) and checks what two RecordingTrees receive. The second test plants a TimberTree and
 * captures what a Timber.Tree gets.
 */
package app.log;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import timber.log.Timber;

/** LogFacade hands each call to every planted tree, and its Timber tree passes calls on to Timber. */
public class LogFacadeTest {
    /**
     * Shared throwable whose message "down" shows up in the expected strings of both tests.
     */
    private final IllegalStateException failure = new IllegalStateException("down");

    /**
     * Both tree registries are static, so trees are uprooted after each test; otherwise they would
     * receive the next test's calls.
     */
    @After public void uproot() {
        LogFacade.uprootAll();
        Timber.uprootAll();
    }

    @Test public void everyPlantedTreeGetsEachCallUnderEveryName() {
        RecordingTree first = new RecordingTree();
        RecordingTree second = new RecordingTree();
        // This call comes before any tree is planted, and the expected list has no entry for it,
        // so with no trees a call reaches nobody.
        LogFacade.broadcaster.log("nobody listens");
        LogFacade.plant(first);
        LogFacade.plant(second);

        LogFacade.INSTANCE.log("sent %s", 1);
        LogFacade.debug("shown");
        Logger.instance.log(failure, "failed");
        LogFacade.broadcaster.error("lost");
        // The logError call after uprooting is also missing from the expected list, so uprootAll
        // removes every planted tree.
        LogFacade.uprootAll();
        LogFacade.LOGGER.logError("after uprooting");

        // log and debug both land in debug, with their arguments printed by Arrays.toString.
        // Logger.instance.log(failure, ...) lands in logMessageWithThrowable, giving "error failed
        // down". error("lost") lands there too with a null throwable, giving "error lost null"
        // rather than going through logThrowable.
        List<String> expected = Arrays.asList("debug sent %s [1]", "debug shown []", "error failed down", "error lost null");
        assertEquals(expected, first.calls);
        assertEquals(expected, second.calls);
    }

    @Test public void timberTreeHandsOnLevelTagAndThrowable() {
        List<String> timber = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                // Timber appends the stack trace to the message when a throwable is given, so only
                // the message's first line is kept.
                timber.add(priority + " " + tag + " " + message.split("\n")[0] + " " + (t == null ? null : t.getMessage()));
            }
        });
        LogFacade.plant(new TimberTree());

        LogFacade.broadcaster.tag("Analytics").debug("on %s", "start");
        LogFacade.error(failure, "boom");

        // 3 and 6 are android.util.Log's DEBUG and ERROR priorities. The "on %s" message arrives
        // already formatted with "start" and carries the Analytics tag. The error call carries no
        // tag and does pass the throwable.
        assertEquals(Arrays.asList("3 Analytics on start null", "6 null boom down"), timber);
    }

    private static final class RecordingTree extends LogFacade.Tree {
        final List<String> calls = new ArrayList<>();

        @Override public void verbose(String message, Object... args) { calls.add("verbose " + message); }
        @Override public void debug(String message, Object... args) { calls.add("debug " + message + " " + Arrays.toString(args)); }
        @Override public void info(String message, Object... args) { calls.add("info " + message); }
        @Override public void warn(String message, Object... args) { calls.add("warn " + message); }
        @Override public void fatal(String message, Object... args) { calls.add("fatal " + message); }
        @Override public void logThrowable(Throwable cause) { calls.add("error " + cause.getMessage()); }
        @Override public void logMessageWithThrowable(Throwable throwable, String message, Object... args) {
            calls.add("error " + message + " " + (throwable == null ? null : throwable.getMessage()));
        }
    }
}
