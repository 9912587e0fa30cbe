/*
 * Provides one shared Kotlin one-argument lambda that logs a failed user-data load.
 */
package app.userdata;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class UserDataErrorLogger
        extends Lambda
        implements Function1 {
    public static final UserDataErrorLogger INSTANCE = new UserDataErrorLogger();

    UserDataErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a Throwable fails this cast with ClassCastException.
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        // Only the message is logged, not the stack trace.
        Timber.e("Could not retrieve user data: " + e.getMessage());
    }
}
