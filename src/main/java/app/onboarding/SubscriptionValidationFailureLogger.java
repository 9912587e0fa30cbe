package app.onboarding;

import app.log.LogFacade;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton error callback for OnboardingPresenter.validateSubscription. It runs after that
 * chain's doOnError has already shown the view error, and it adds a log of the throwable with a
 * fixed message.
 */
final class SubscriptionValidationFailureLogger extends Lambda implements Function1 {
    public static final SubscriptionValidationFailureLogger INSTANCE = new SubscriptionValidationFailureLogger();

    SubscriptionValidationFailureLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument to Throwable, then delegates.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        LogFacade.broadcaster.logMessageWithThrowable(e, "Failed to validate subscription!");
    }
}
