package app.settings;

import app.log.a_2;

import lm.x_2;

/**
 * Stateless, so one shared INSTANCE serves every invitation link request.
 */
final class ReferralLinkErrorLogger extends wm.l_2 implements vm.l_2 {
    public static final ReferralLinkErrorLogger INSTANCE = new ReferralLinkErrorLogger();

    ReferralLinkErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return x_2.a;
    }

    public final void invoke(Throwable th) {
        // Only the message text is kept; a null message reads as "null".
        a_2.a.b("Could not generate link: " + th.getMessage());
    }
}
