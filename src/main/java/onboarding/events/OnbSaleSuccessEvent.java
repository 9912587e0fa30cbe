/*
 * Analytics event for a successful sale on the sale screen, carrying the sale type and product id
 * strings under the onboarding category. Both fields decide equality and hashing.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbSaleSuccessEvent extends AnalyticsEvent {
    private final String saleType;

    private final String productId;

    public OnbSaleSuccessEvent(
            String saleType,
            String productId) {
        super(
                "onboarding",
                "onb_sale_success",
                MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", saleType), TuplesKt.to("product_id", productId)));
        // The arguments are checked in order, so a null saleType throws before productId is
        // examined.
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.saleType = saleType;
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "OnbSaleSuccessEvent(saleType=" + this.saleType + ", productId=" + this.productId + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnbSaleSuccessEvent)) {
            return false;
        }
        // The cast cannot fail here because the instanceof test above passed.
        OnbSaleSuccessEvent event = (OnbSaleSuccessEvent)other;
        if (!Intrinsics.areEqual(this.saleType, event.saleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productId, event.productId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 * saleType + productId; for "a" and "b" it is 97 * 31 + 98 = 3105, with int
        // overflow wrapping for long strings.
        int hash = this.saleType.hashCode();
        hash *= 31;
        return hash + this.productId.hashCode();
    }
}
