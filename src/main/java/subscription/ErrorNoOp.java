/*
 * Shared function with no state that takes a Throwable and discards it, returning Unit. The
 * fragment's observePurchases uses it as the update stream's error consumer.
 */
package subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorNoOp extends Lambda implements Function1 {
   public static final ErrorNoOp INSTANCE = new ErrorNoOp();

   ErrorNoOp() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
   }
}
