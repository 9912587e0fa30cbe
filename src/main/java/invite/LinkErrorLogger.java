/*
 * Logs a failed invite link with a fixed message. It holds no state, so one static instance serves
 * every subscription, and the untyped overload returns Unit after casting its argument.
 */
package invite;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.log.LogFacade;

import kotlin.jvm.internal.Lambda;

final class LinkErrorLogger extends Lambda implements Function1 {
    public static final LinkErrorLogger instance = new LinkErrorLogger();

    LinkErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable error) {
        LogFacade.broadcaster.logMessageWithThrowable(error, "Could not generate link");
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Throwable fails this cast with ClassCastException before
        // anything is logged.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
