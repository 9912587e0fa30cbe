package purchase2;

import app.log.a_2;

import lm.x_2;

/**
 * Error handler for validateSubscription in PurchasePresenter; the view sees nothing on failure.
 */
final class ValidationErrorLogger extends wm.l_2 implements vm.l_2 {
    public static final ValidationErrorLogger INSTANCE = new ValidationErrorLogger();

    ValidationErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return x_2.a;
    }

    public final void invoke(Throwable e) {
        a_2.a.d(e, "Error occurred while validating subscription!");
    }
}
