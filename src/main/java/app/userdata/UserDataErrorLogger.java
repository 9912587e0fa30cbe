package app.userdata;

import app.log.a_2;

import lm.Unit;

import vm.Function1;

import wm.Lambda;

/**
 * Shared error callback for the user data load; logs the message only.
 */
final class UserDataErrorLogger
        extends Lambda
        implements Function1 {
    public static final UserDataErrorLogger INSTANCE = new UserDataErrorLogger();

    UserDataErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast assumes only Throwables reach this callback.
        this.invoke((Throwable) o);
        return Unit.a;
    }

    public final void invoke(Throwable e) {
        a_2.a.b("Could not retrieve user data: " + e.getMessage());
    }
}
