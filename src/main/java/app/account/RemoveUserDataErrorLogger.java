/*
 * Single shared Function1 that logs a failure's message at error level through Timber and returns
 * Unit. PasswordConfirmPresenter passes it as the error consumer when it subscribes.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class RemoveUserDataErrorLogger extends Lambda implements Function1 {

    public static final RemoveUserDataErrorLogger instance;

    RemoveUserDataErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable th) {
        Timber.e(
                "Could not remove user data: " + th.getMessage());
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    static {
        instance = new RemoveUserDataErrorLogger();
    }

}
