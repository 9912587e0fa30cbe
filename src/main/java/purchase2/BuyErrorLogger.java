package purchase2;

import app.log.a_2;

import lm.x_2;

/**
 * Error handler for the in-app buy flow in PurchasePresenter; it only writes a log entry.
 */
final class BuyErrorLogger extends wm.l_2 implements vm.l_2 {
    public static final BuyErrorLogger INSTANCE = new BuyErrorLogger();

    BuyErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return x_2.a;
    }

    public final void invoke(Throwable e) {
        a_2.a.d(e, "Something went wrong while buying a subscription!");
    }
}
