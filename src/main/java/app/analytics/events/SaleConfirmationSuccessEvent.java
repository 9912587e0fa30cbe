/*
 * Records a successful sale confirmation on the sale screen, carrying the sale type and product
 * id. The constructor hands "meal_plan", the event name and a three-entry parameter map to the
 * superclass. The stored strings back value equality, hashing and the printed form.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationSuccessEvent extends AnalyticsEvent {
    private final String saleType;
    private final String productId;

    /**
     * Because super must run first, the map already holds the arguments when the checks below run;
     * a null is rejected there with an exception.
     */
    public SaleConfirmationSuccessEvent(final String saleType, final String productId) {
        super(
                "meal_plan",
                "sale_confirmation_success",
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
            if (!(other instanceof SaleConfirmationSuccessEvent)) {
                return false;
            } else {
                SaleConfirmationSuccessEvent that = (SaleConfirmationSuccessEvent) other;
                // A sale type mismatch returns false at once; otherwise the product ids decide.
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
        // The fields mix as saleType * 31 + productId: "c" and "3" give 99 * 31 + 51 = 3120.
        return this.saleType.hashCode() * 31 + this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleConfirmationSuccessEvent(saleType=" + this.saleType + ", productId=" + this.productId + ")";
    }
}
