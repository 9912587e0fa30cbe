/*
 * Singleton error callback for the subscription check that follows a successful policy acceptance.
 * It logs the throwable with a fixed message through LogFacade and leaves the view and state
 * untouched.
 */
package app.onboarding;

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
    public Object invoke(Object o) {
        // Casts the argument to Throwable, then delegates.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        LogFacade.broadcaster.logMessageWithThrowable(throwable, "Failed to validate subscription!");
    }
}
