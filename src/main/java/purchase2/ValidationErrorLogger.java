/*
 * A one-argument Kotlin function used as the error handler of validateSubscription: it casts its
 * argument to Throwable, logs it through Timber at error level with a validation message, and
 * returns Unit.
 */
package purchase2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class ValidationErrorLogger extends Lambda implements Function1 {
    public static final ValidationErrorLogger INSTANCE = new ValidationErrorLogger();

    ValidationErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        Timber.Forest.e(e, "Error occurred while validating subscription!");
    }
}
