/*
 * Analytics event for a failed sale confirmation on the sale screen, sending sale type, product id
 * and variation strings under the onboarding category. All three fields decide equality, compared
 * in declaration order, and the hash mixes them in that same order.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationFailEvent extends AnalyticsEvent {
    private final String saleType;

    private final String productId;

    private final String variation;

    public SaleConfirmationFailEvent(
            String saleType,
            String productId,
            String variation) {
        super(
                "onboarding",
                "sale_confirmation_fail",
                MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", saleType), TuplesKt.to("product_id", productId), TuplesKt.to("variation", variation)));
        // The three checks run in parameter order and throw on the first null, before any field is
        // set.
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(variation, "variation");
        this.saleType = saleType;
        this.productId = productId;
        this.variation = variation;
    }

    @Override
    public String toString() {
        return "SaleConfirmationFailEvent(saleType=" + this.saleType + ", productId=" + this.productId + ", variation=" + this.variation + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaleConfirmationFailEvent)) {
            return false;
        }
        SaleConfirmationFailEvent event = (SaleConfirmationFailEvent)other;
        // Returns false at the first differing field; the map given to the superclass needs no
        // comparison because these three strings and constants produce it.
        if (!Intrinsics.areEqual(this.saleType, event.saleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productId, event.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variation, event.variation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is (31 * saleType + productId) * 31 + variation; for "a", "b", "c" that gives 3105
        // * 31 + 99 = 96354.
        int hash = this.saleType.hashCode();
        hash *= 31;
        hash += this.productId.hashCode();
        hash *= 31;
        return hash + this.variation.hashCode();
    }
}
