/*
 * Shared singleton one-argument Kotlin function used as the error callback when an invitation link
 * is created. It logs only the Throwable's message through Timber, not the stack trace. The
 * untyped invoke casts its argument and returns Unit.
 */
package app.settings;

import timber.log.Timber;

import kotlin.Unit;

final class ReferralLinkErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ReferralLinkErrorLogger INSTANCE = new ReferralLinkErrorLogger();

    ReferralLinkErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Timber.e("Could not generate link: " + th.getMessage());
    }
}
