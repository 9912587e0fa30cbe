/*
 * Shared singleton one-argument Kotlin function that logs a Throwable, with its stack trace,
 * through Timber. SettingsPresenter.loadReferralInfo passes it as the subscribe error callback.
 * The untyped invoke casts its argument and returns Unit.
 */
package app.settings;

import timber.log.Timber;

import kotlin.Unit;

final class ReferralInfoErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ReferralInfoErrorLogger INSTANCE = new ReferralInfoErrorLogger();

    ReferralInfoErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Timber.e(th, "Failed to get referral subscription info!");
    }
}
