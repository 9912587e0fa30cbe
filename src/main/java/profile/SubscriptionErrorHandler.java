/*
 * Singleton one-argument function that logs a failed purchase-state check with its stack trace;
 * checkSubscriptionAndLoad uses it, so on error no profile is shown.
 */
package profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class SubscriptionErrorHandler extends Lambda implements Function1 {

    public static final SubscriptionErrorHandler INSTANCE = new SubscriptionErrorHandler();

    SubscriptionErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        Timber.Forest.e(error, "error validating subscription");
    }
}
