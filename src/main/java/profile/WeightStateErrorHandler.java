package profile;

import lm.x_2;

import wm.l_2;

/**
 * Error path of adding a weight entry; only the message text is kept.
 */
final class WeightStateErrorHandler extends l_2 implements vm.l_2 {

    public static final WeightStateErrorHandler INSTANCE = new WeightStateErrorHandler();

    WeightStateErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return x_2.a;
    }

    public final void invoke(Throwable error) {
        co.a_2.a.b("Could not update weight history state: " + error.getMessage());
    }
}
