/*
 * Logs a failed subscription purchase report through LogFacade; it is a singleton Kotlin function
 * object that the presenter calls directly.
 */
package app.expiredsubscription;

import app.log.LogFacade;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class SubscriptionPurchaseErrorLogger extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final SubscriptionPurchaseErrorLogger INSTANCE = new SubscriptionPurchaseErrorLogger();

    SubscriptionPurchaseErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable ex) {
        // String concatenation turns a null message into the text "null", so the prefix is always
        // logged.
        String messageGen = "Error occurred during subscription purchase process: " + ex.getMessage();
        LogFacade.broadcaster.logMessageWithThrowable(ex, messageGen);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }
}
