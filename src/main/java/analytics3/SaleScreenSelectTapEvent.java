/*
 * Builds the "sale_screen_select_tap" analytics event in the "settings" category. Its parameters
 * are screen name "sale_screen", sale type "settings" and the chosen product id. The id is also
 * kept in a field, so two events for the same product are equal, share a hash code and print
 * alike.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleScreenSelectTapEvent extends AnalyticsEvent {
    private final String productId;

    public SaleScreenSelectTapEvent(String productId) {
        super(
                "settings",
                "sale_screen_select_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "sale_screen"),
                        TuplesKt.to("sale_type", "settings"),
                        TuplesKt.to("product_id", productId)
                )
        );
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaleScreenSelectTapEvent)) {
            return false;
        }
        SaleScreenSelectTapEvent other = (SaleScreenSelectTapEvent) o;
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only productId, in step with equals.
        return this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleScreenSelectTapEvent(productId=" + this.productId + ")";
    }
}
