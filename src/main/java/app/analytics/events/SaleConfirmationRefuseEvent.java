/*
 * Records that a sale confirmation was refused on the sale screen, with the sale type and product
 * id as parameters. The superclass receives "meal_plan", the event name and a three-entry map. The
 * same two strings are kept for value-based equals, hashCode and toString.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationRefuseEvent extends AnalyticsEvent {
    private final String saleType;
    private final String productId;

    /**
     * The map is built from the raw arguments before the null checks, since Java needs the super
     * call first; a null argument then fails at the checks.
     */
    public SaleConfirmationRefuseEvent(final String saleType, final String productId) {
        super(
                "meal_plan",
                "sale_confirmation_refuse",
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
            if (!(other instanceof SaleConfirmationRefuseEvent)) {
                return false;
            } else {
                SaleConfirmationRefuseEvent that = (SaleConfirmationRefuseEvent) other;
                // Equality needs both fields to match, with sale type checked first.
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
        // For example, "b" and "2" hash to 98 * 31 + 50 = 3088; equal field pairs always give
        // equal hashes.
        return this.saleType.hashCode() * 31 + this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleConfirmationRefuseEvent(saleType=" + this.saleType + ", productId=" + this.productId + ")";
    }
}
