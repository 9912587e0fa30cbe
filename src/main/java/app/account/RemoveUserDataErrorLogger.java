package app.account;

import wm.l_2;

/**
 * Stateless, so one static instance is shared. invoke only logs the failure message.
 */
final class RemoveUserDataErrorLogger extends l_2 implements vm.l_2 {

    public static final RemoveUserDataErrorLogger instance;

    RemoveUserDataErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable th) {
        co.a_2.a.b(
                "Could not remove user data: " + th.getMessage());
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return lm.x_2.a;
    }

    static {
        instance = new RemoveUserDataErrorLogger();
    }

}
