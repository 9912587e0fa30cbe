/*
 * Singleton one-argument function that logs a Throwable's message at error level through Timber;
 * LorroNoPresenter uses it as the error handler when loading and when saving zones.
 */
package lorrono;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class LoadErrorLogger extends Lambda implements Function1 {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    LoadErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped entry point casts its argument to Throwable and always returns Unit.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Timber.Forest.e("Could not load problem zones: " + th.getMessage());
    }
}
