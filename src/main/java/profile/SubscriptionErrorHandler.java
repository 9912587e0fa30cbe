package profile;

import lm.x_2;

import wm.l_2;

/**
 * Error path of the subscription check; the header and profile data stay unloaded.
 */
final class SubscriptionErrorHandler extends l_2 implements vm.l_2 {

    public static final SubscriptionErrorHandler INSTANCE = new SubscriptionErrorHandler();

    SubscriptionErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return x_2.a;
    }

    public final void invoke(Throwable error) {
        co.a_2.a.d(error, "error validating subscription");
    }
}
