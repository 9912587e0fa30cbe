/*
 * Singleton one-argument callback that writes a fixed debug line through LogFacade when Facebook
 * sign-in fails. OnboardingPresenter attaches it with doOnError.
 */
package app.onboarding;

import app.log.LogFacade;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FacebookAuthFailureLogger extends Lambda implements Function1 {
    public static final FacebookAuthFailureLogger INSTANCE = new FacebookAuthFailureLogger();

    FacebookAuthFailureLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped entry casts its argument to Throwable before delegating.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        // The Throwable is not passed on; only this fixed text is logged.
        LogFacade.broadcaster.debug("Facebook authorize failed!");
    }
}
