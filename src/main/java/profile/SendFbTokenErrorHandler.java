package profile;

import lm.x_2;

import wm.l_2;

/**
 * Error path of the Facebook sign-in. It passes the error itself with a fixed message and changes
 * nothing on the view.
 */
final class SendFbTokenErrorHandler extends l_2 implements vm.l_2 {

    public static final SendFbTokenErrorHandler INSTANCE = new SendFbTokenErrorHandler();

    SendFbTokenErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return x_2.a;
    }

    public final void invoke(Throwable error) {
        co.a_2.a.d(error, "Error occurred while sending facebook fbToken");
    }
}
