package profile;

import lm.x_2;

import wm.l_2;

final class HistoryRefreshErrorHandler extends l_2 implements vm.l_2 {

    public static final HistoryRefreshErrorHandler INSTANCE = new HistoryRefreshErrorHandler();

    HistoryRefreshErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return x_2.a;
    }

    /**
     * Only the message is kept, not the error itself; a null message appears as "null".
     */
    public final void invoke(Throwable error) {
        co.a_2.a.b("Error occurred during history refresh: " + error.getMessage());
    }
}
