/*
 * Singleton error callback for the upsell plan config load. It logs the throwable through
 * LogFacade, makes no view call, and leaves the period in OnboardingState unchanged.
 */
package app.onboarding;

import app.log.LogFacade;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UpsellPlanErrorLogger extends Lambda implements Function1 {
    public static final UpsellPlanErrorLogger INSTANCE = new UpsellPlanErrorLogger();

    UpsellPlanErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument to Throwable, then delegates.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        LogFacade.broadcaster.logMessageWithThrowable(e, "Failed to load upsell plan config!");
    }
}
