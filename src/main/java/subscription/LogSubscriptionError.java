/*
 * Shared function that logs a failed backend subscription request, with its throwable, through the
 * app's log broadcaster. The presenter uses it as the error consumer in sendSubscription.
 */
package subscription;

import app.log.LogFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LogSubscriptionError extends Lambda implements Function1 {
   public static final LogSubscriptionError INSTANCE = new LogSubscriptionError();

   LogSubscriptionError() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      StringBuilder message = new StringBuilder();
      message.append("Error occurred during subscription purchase process: ");
      // A null message is appended as the text null.
      message.append(error.getMessage());
      LogFacade.broadcaster.logMessageWithThrowable(error, message.toString());
   }
}
