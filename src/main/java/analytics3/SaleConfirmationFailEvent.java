package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Purchase failure event. sale_type is always "settings", so productId alone decides equality and
 * hash.
 */
public final class SaleConfirmationFailEvent extends AnalyticsEvent {
   private final String productId;

   public SaleConfirmationFailEvent(String productId) {
      // super must run first, so productId reaches the parameters before k_2.g below sees it.
      super("settings", "sale_confirmation_fail", c0_2.f(t_2.a("screen_name", "sale_screen"), t_2.a("sale_type", "settings"), t_2.a("product_id", productId)));
      k_2.g(productId, "productId");
      this.productId = productId;
   }

   public String toString() {
      return "SaleConfirmationFailEvent(productId=" + this.productId + ")";
   }

   public int hashCode() {
      return this.productId.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SaleConfirmationFailEvent) {
            SaleConfirmationFailEvent that = (SaleConfirmationFailEvent)other;
            if (k_2.b(this.productId, that.productId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
