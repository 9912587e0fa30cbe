/*
 * Builds the sale_confirmation_success event in the programs group for sale_screen, carrying
 * sale_type and product_id strings. The constructor fills the parameter map before rejecting
 * nulls. equals, hashCode and toString depend on those two fields only.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationSuccessEvent extends AnalyticsEvent {
    private final String saleType;
    private final String productId;

    public SaleConfirmationSuccessEvent(String saleType, String productId) {
        // Its parameters match the fail and refuse events, so only the event name marks this
        // outcome as a success.
        super("programs", "sale_confirmation_success", MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", saleType), TuplesKt.to("product_id", productId)));
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.saleType = saleType;
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaleConfirmationSuccessEvent)) return false;
        SaleConfirmationSuccessEvent saleConfirmationSuccessEvent = (SaleConfirmationSuccessEvent) other;
        if (!Intrinsics.areEqual(this.saleType, saleConfirmationSuccessEvent.saleType)) return false;
        if (!Intrinsics.areEqual(this.productId, saleConfirmationSuccessEvent.productId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: saleType "a" (hash 97) and productId "b" (hash 98) give 97*31+98 = 3105.
        return (this.saleType.hashCode() * 31) + this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleConfirmationSuccessEvent(saleType=" + this.saleType + ", productId=" + this.productId + ")";
    }
}
