package subscription;

import lm.x_2;

/**
 * Placeholder onError for the purchase stream. Errors are already routed to the fragment.
 */
final class ErrorNoOp extends wm.l_2 implements vm.l_2 {
   public static final ErrorNoOp INSTANCE = new ErrorNoOp();

   ErrorNoOp() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      invoke((Throwable)value);
      return x_2.a;
   }

   public final void invoke(Throwable it) {
   }
}
