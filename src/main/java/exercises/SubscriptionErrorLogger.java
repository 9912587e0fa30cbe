/*
 * A shared one-argument function that logs a Throwable with a fixed subscription-failure message
 * and returns Unit. ExercisesPresenter uses it as the error consumer in validateSubscription,
 * where it runs after the paywall has already been shown.
 */
package exercises;

import app.log.LogFacade;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SubscriptionErrorLogger extends Lambda implements Function1 {
    public static final SubscriptionErrorLogger INSTANCE = new SubscriptionErrorLogger();

    SubscriptionErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        LogFacade.broadcaster.logMessageWithThrowable(th, "Failed to validate subscription!");
    }
}
