/*
 * Logs a failed user-data update: the untyped invoke casts its argument to Throwable, hands it to
 * AppLogger with a fixed message and returns Unit, and INSTANCE is one shared callback.
 */
package app.profile;

import logging.AppLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class UpdateUserDataErrorLogger extends Lambda implements Function1 {
    public static final UpdateUserDataErrorLogger INSTANCE = new UpdateUserDataErrorLogger();

    UpdateUserDataErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        invoke((Throwable) object);
        return Unit.INSTANCE;
    }
    public final void invoke(Throwable e) {
        AppLogger.Companion.exception(e, "Error occurred during updating user data!");
    }
}
