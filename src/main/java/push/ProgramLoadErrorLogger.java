/*
 * Singleton one-argument function that writes the throwable with a fixed message to the log
 * broadcaster and returns Unit; PushNotificationHandler uses it as the program-load error handler.
 */
package push;

import app.log.LogFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProgramLoadErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ProgramLoadErrorLogger INSTANCE = new ProgramLoadErrorLogger();

    ProgramLoadErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable error) {
        LogFacade.broadcaster.logMessageWithThrowable(error, "Error occurred while loading program!");
        return Unit.INSTANCE;
    }
}
