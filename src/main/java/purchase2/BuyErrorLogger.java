/*
 * A one-argument Kotlin function used as the error handler of the in-app purchase request: it
 * casts its argument to Throwable, logs it through Timber at error level with a fixed message, and
 * returns Unit.
 */
package purchase2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class BuyErrorLogger extends Lambda implements Function1 {
    public static final BuyErrorLogger INSTANCE = new BuyErrorLogger();

    BuyErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        Timber.Forest.e(e, "Something went wrong while buying a subscription!");
    }
}
