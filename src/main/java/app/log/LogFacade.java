/*
 * A process-wide logging front that forwards each call to every planted Tree. plant and uprootAll
 * change the tree list under its lock and publish a fresh array in the volatile snapshot field.
 * BroadcastTree reads that snapshot without locking and repeats the call on each tree. The static
 * methods pass their calls to the single broadcaster. Tree maps its convenience names such as log
 * and error onto the abstract level methods, so each planted tree only implements those.
 */
package app.log;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final  class LogFacade {
    /**
     * Guarded by its own monitor; plant and uprootAll are the only writers, and each replaces the
     * snapshot inside the same lock.
     */
    private static final ArrayList<Tree> trees = new ArrayList();
    /**
     * Replaced as a whole on each change, so a reader that already holds an array keeps a
     * consistent set of trees while others are planted or removed.
     */
    private static volatile Tree[] treesSnapshot = new Tree[0];
    /**
     * Built through the marker constructor with a null marker.
     */
    public static final LogFacade.BroadcastTree broadcaster = new LogFacade.BroadcastTree(null);
    // Other names callers use for the broadcaster.
    public static final LogFacade.BroadcastTree INSTANCE = broadcaster;
    public static final LogFacade.BroadcastTree LOGGER = broadcaster;
    public static final LogFacade.BroadcastTree Companion = broadcaster;

    /**
     * Returns the shared snapshot array itself, not a copy.
     */
    public static final Tree[] getTrees() {
        return treesSnapshot;
    }

    /**
     * Adds a tree that receives every later log call. The list is changed under its own lock and
     * readers get a new snapshot array.
     */
    public static void plant(Tree tree) {
        Intrinsics.checkNotNullParameter(tree, "tree");
        // Planting the broadcaster would make each broadcast call itself over and over until the
        // stack overflows.
        if (tree == broadcaster) {
            throw new IllegalArgumentException("Cannot plant the broadcaster into itself.");
        }
        synchronized (trees) {
            // Duplicates are kept, so a tree planted twice receives each call twice.
            trees.add(tree);
            treesSnapshot = trees.toArray(new Tree[0]);
        }
    }

    /**
     * Afterwards the snapshot is empty, and every broadcast call returns without doing anything.
     */
    public static void uprootAll() {
        synchronized (trees) {
            trees.clear();
            treesSnapshot = new Tree[0];
        }
    }

    /**
     * Each static method hands its arguments to the broadcaster. For example, log goes to
     * Tree.log, then debug, then BroadcastTree.debug, which calls debug on each planted tree.
     */
    public static void verbose(String message, Object... args) {
        broadcaster.verbose(message, args);
    }
    public static void log(String message, Object... args) {
        broadcaster.log(message, args);
    }
    /**
     * Tree.error(Throwable) turns into logThrowable, which the broadcaster repeats on each tree.
     */
    public static void error(Throwable cause) {
        broadcaster.error(cause);
    }
    public static void error(Throwable throwable, String message, Object... args) {
        broadcaster.error(throwable, message, args);
    }
    public static void debug(String message, Object... args) {
        broadcaster.debug(message, args);
    }
    // A failure passed with a message is logged as an error, as at the other call sites.
    public static void debug(Throwable throwable, String message, Object... args) {
        broadcaster.logMessageWithThrowable(throwable, message, args);
    }
    public static void logThrowable(Throwable cause) {
        broadcaster.logThrowable(cause);
    }
    public static void logMessageWithThrowable(Throwable throwable, String message, Object... args) {
        broadcaster.logMessageWithThrowable(throwable, message, args);
    }


    public abstract static class Tree {
        /**
         * Holds a per-thread tag for this tree. BroadcastTree.tag sets it, and subclasses can read
         * it through getTag.
         */
        private final ThreadLocal<String> tag = new ThreadLocal<>();

        public abstract void verbose(String message, Object... args);
        public abstract void debug(String message, Object... args);
        public abstract void info(String message, Object... args);
        public abstract void warn(String message, Object... args);
        public abstract void fatal(String message, Object... args);
        public abstract void logThrowable(Throwable cause);
        public abstract void logMessageWithThrowable(Throwable throwable, String message, Object... args);

        /**
         * The raw ThreadLocal type means callers must cast the value to String.
         */
        public final ThreadLocal getTag() {
            return this.tag;
        }

        // The names below are the ones callers use; each passes on to a level above.
        public void log(String message, Object... args) {
            debug(message, args);
        }
        public void logMessage(String message, Object... args) {
            debug(message, args);
        }
        public void log(Throwable throwable, String message, Object... args) {
            logMessageWithThrowable(throwable, message, args);
        }
        public void error(Throwable cause) {
            logThrowable(cause);
        }
        public void error(Throwable throwable, String message, Object... args) {
            logMessageWithThrowable(throwable, message, args);
        }
        /** An error without a throwable. */
        public void error(String message, Object... args) {
            // Passes a null throwable, so implementations of logMessageWithThrowable must accept
            // null there.
            logMessageWithThrowable(null, message, args);
        }
        /**
         * Goes through error(String), so it ends in logMessageWithThrowable with a null throwable.
         */
        public void logError(String message, Object... args) {
            error(message, args);
        }
    }

    // Forwards every call to each tree of the current snapshot
    public static final class BroadcastTree extends Tree {

        @Override
        public void verbose(String message, Object... args) {
            // Rejects a null args array before any tree is called.
            Intrinsics.checkNotNullParameter(args, "args");
            // The snapshot is read once per call, so a tree planted during the loop is first
            // reached on the next call.
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                // Each tree gets its own copy of args, so a tree that changes the array cannot
                // affect the trees after it.
                tree.verbose(message, Arrays.copyOf(args, args.length));
            }
        }
        @Override
        public void debug(String message, Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                tree.debug(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void logThrowable(Throwable cause) {
            // Passes the same Throwable object to every tree; there is no argument array to copy.
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                tree.logThrowable(cause);
            }
        }

        @Override
        public void logMessageWithThrowable(Throwable throwable, String message, Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                tree.logMessageWithThrowable(throwable, message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void info(String message, Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                tree.info(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void warn(String message, Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                tree.warn(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void fatal(String message, Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                tree.fatal(message, Arrays.copyOf(args, args.length));
            }
        }

        /**
         * Sets the tag only for the calling thread on each tree that is planted now; trees planted
         * later do not get it. Returns the broadcaster for chaining, as in tag("net").debug(...).
         * The broadcaster's own tag is left unset.
         */
        public final LogFacade.Tree tag(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            LogFacade.Tree[] snapshot = LogFacade.getTrees();
            int count = snapshot.length;
            for(int index = 0; index < count; ++index) {
                LogFacade.Tree tree = snapshot[index];
                tree.getTag().set(tag);
            }
            return this;
        }
        /**
         * Only reachable through the marker constructor, which the static field uses.
         */
        private BroadcastTree() {
            super();
        }

        // Kotlin-generated constructor; the marker is always null
        public BroadcastTree(DefaultConstructorMarker marker) {
            this();
        }
    }
}
