package subscription;

import com.android.billingclient.api.Purchase;

import lm.x_2;

/**
 * Placeholder onNext for the purchase stream. Purchases are already handled by the callbacks
 * passed to purchaseUpdates.
 */
final class PurchaseNoOp extends wm.l_2 implements vm.l_2 {
   public static final PurchaseNoOp INSTANCE = new PurchaseNoOp();

   PurchaseNoOp() {
      super(1);
   }

   public final void onPurchase(Purchase purchase) {
   }

   @Override
   public Object invoke(Object value) {
      onPurchase((Purchase)value);
      return x_2.a;
   }
}
