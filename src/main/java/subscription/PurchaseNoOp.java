/*
 * Shared function with no fields whose invoke casts its argument to a billing Purchase and then
 * ignores it. The fragment's observePurchases uses it as the item consumer of the update stream.
 */
package subscription;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PurchaseNoOp extends Lambda implements Function1 {
   public static final PurchaseNoOp INSTANCE = new PurchaseNoOp();

   PurchaseNoOp() {
      super(1);
   }

   public final void onPurchase(Purchase purchase) {
   }

   @Override
   public Object invoke(Object value) {
      onPurchase((Purchase)value);
      return Unit.INSTANCE;
   }
}
