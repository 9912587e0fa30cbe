/*
 * A shared Kotlin one-argument function that casts its argument to Throwable and discards it,
 * returning Unit; used as the purchase-update error handler.
 */
package app.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnorer extends Lambda implements Function1 {

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
    }
}
