/*
 * Records a tap that selects a product on the sale screen, with the sale type and product id as
 * event parameters. The constructor passes "meal_plan", the event name and a three-entry map to
 * the superclass. It keeps both strings for value-based equals, hashCode and toString.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleScreenSelectTapEvent extends AnalyticsEvent {
    private final String saleType;
    private final String productId;

    /**
     * The parameter map is assembled before the null checks because the super call must lead; a
     * null argument then throws from the checks.
     */
    public SaleScreenSelectTapEvent(final String saleType, final String productId) {
        super(
                "meal_plan",
                "sale_screen_select_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "sale_screen"),
                        TuplesKt.to("sale_type", saleType),
                        TuplesKt.to("product_id", productId)
                )
        );
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.saleType = saleType;
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof SaleScreenSelectTapEvent)) {
                return false;
            } else {
                SaleScreenSelectTapEvent that = (SaleScreenSelectTapEvent) other;
                // Two events match only when both sale type and product id are equal.
                if (!Intrinsics.areEqual(this.saleType, that.saleType)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.productId, that.productId);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, "d" and "4" hash to 100 * 31 + 52 = 3152.
        return this.saleType.hashCode() * 31 + this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleScreenSelectTapEvent(saleType=" + this.saleType + ", productId=" + this.productId + ")";
    }
}
