/*
 * A single shared function object that logs any Throwable it receives through Timber at error
 * level with a fixed message about buying a subscription; SubscriptionPresenter passes it as the
 * error callback of its streams.
 */
package app.paywall;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SubscriptionErrorLogger extends Lambda implements Function1 {
    public static final SubscriptionErrorLogger INSTANCE;

    @Override
    public Object invoke(Object th) {
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    static {
        SubscriptionErrorLogger subscriptionErrorLogger = new SubscriptionErrorLogger();
        INSTANCE = subscriptionErrorLogger;
    }

    SubscriptionErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable it) {
        Timber.e(it, "Error occurred while buying a subscription!");
    }
}
