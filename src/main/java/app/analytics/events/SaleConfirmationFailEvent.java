/*
 * Records a failed sale confirmation on the sale screen, keyed by sale type and product id. The
 * constructor passes "meal_plan", the event name and a parameter map to the superclass. It then
 * stores the two strings that equals, hashCode and toString use.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationFailEvent extends AnalyticsEvent {
    private final String saleType;
    private final String productId;

    /**
     * Both values go into the map before they are null-checked, because the super call has to come
     * first; a null still stops construction through the checks below.
     */
    public SaleConfirmationFailEvent(final String saleType, final String productId) {
        super(
                "meal_plan",
                "sale_confirmation_fail",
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
            if (!(other instanceof SaleConfirmationFailEvent)) {
                return false;
            } else {
                SaleConfirmationFailEvent that = (SaleConfirmationFailEvent) other;
                // Sale type is compared first, and product id only when the types match; both must
                // be equal for true.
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
        // For example, saleType "a" and productId "1" give 97 * 31 + 49 = 3056.
        return this.saleType.hashCode() * 31 + this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleConfirmationFailEvent(saleType=" + this.saleType + ", productId=" + this.productId + ")";
    }
}
