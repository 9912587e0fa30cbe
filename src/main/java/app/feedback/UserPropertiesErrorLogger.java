/*
 * Shared Function1 that logs a Throwable through Logger with a fixed message; FeedbackPresenter
 * uses its instance as the error consumer when loading user properties fails.
 */
package app.feedback;

import app.log.Logger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class UserPropertiesErrorLogger extends Lambda implements Function1 {
    public static final UserPropertiesErrorLogger instance = new UserPropertiesErrorLogger();

    UserPropertiesErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // Casts its argument, so a value that is not a Throwable throws ClassCastException.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Logger.instance.log(
                throwable, "Failed to retrieve user properties!");
    }
}
