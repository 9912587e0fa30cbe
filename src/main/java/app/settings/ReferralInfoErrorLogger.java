package app.settings;

import app.log.a_2;

import lm.x_2;

/**
 * Stateless, so one shared INSTANCE serves every referral info subscription.
 */
final class ReferralInfoErrorLogger extends wm.l_2 implements vm.l_2 {
    public static final ReferralInfoErrorLogger INSTANCE = new ReferralInfoErrorLogger();

    ReferralInfoErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return x_2.a;
    }

    public final void invoke(Throwable th) {
        // The whole throwable is passed along with the fixed message.
        a_2.a.d(th, "Failed to get referral subscription info!");
    }
}
