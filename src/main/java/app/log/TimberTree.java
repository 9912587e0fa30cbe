package app.log;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Passes every LogFacade call on to Timber, so both logging fronts of the app reach the trees
 * planted in Timber. A tag set through the broadcaster is handed on for the next call only.
 */
public final class TimberTree extends LogFacade.Tree {

    private Timber.Tree timber() {
        String tag = (String) getTag().get();
        if (tag == null) {
            return Timber.Forest;
        }
        getTag().remove();
        return Timber.tag(tag);
    }

    @Override
    public void verbose(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        timber().v(message, args);
    }

    @Override
    public void debug(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        timber().d(message, args);
    }

    @Override
    public void info(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        timber().i(message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        timber().w(message, args);
    }

    @Override
    public void fatal(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        timber().wtf(message, args);
    }

    @Override
    public void logThrowable(Throwable cause) {
        timber().e(cause);
    }

    @Override
    public void logMessageWithThrowable(Throwable throwable, String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        timber().e(throwable, message, args);
    }
}
