/*
 * Analytics event sale_confirmation_fail carrying a product id. Its map has three entries:
 * screen_name=sale_screen and sale_type=settings, both fixed, plus product_id from the caller.
 * Only productId is kept in a field, so equals, hashCode and toString depend on it alone.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationFailEvent extends AnalyticsEvent {
   private final String productId;

   public SaleConfirmationFailEvent(String productId) {
      // super must run first, so productId reaches the parameters before
      // Intrinsics.checkNotNullParameter below sees it.
      super("settings", "sale_confirmation_fail", MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", "settings"), TuplesKt.to("product_id", productId)));
      Intrinsics.checkNotNullParameter(productId, "productId");
      this.productId = productId;
   }

   public String toString() {
      return "SaleConfirmationFailEvent(productId=" + this.productId + ")";
   }

   public int hashCode() {
      return this.productId.hashCode();
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another SaleConfirmationFailEvent with an
      // equal productId matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof SaleConfirmationFailEvent) {
            SaleConfirmationFailEvent that = (SaleConfirmationFailEvent)other;
            if (Intrinsics.areEqual(this.productId, that.productId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
