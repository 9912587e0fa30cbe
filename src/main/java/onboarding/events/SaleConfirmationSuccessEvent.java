/*
 * Analytics event for a successful sale confirmation, sending the sale type and product id with
 * the onboarding category and the sale screen name. Those two strings alone decide equality and
 * hashing.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationSuccessEvent extends AnalyticsEvent {
    private final String saleType;

    private final String productId;

    public SaleConfirmationSuccessEvent(
            String saleType,
            String productId) {
        super(
                "onboarding",
                "sale_confirmation_success",
                MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", saleType), TuplesKt.to("product_id", productId)));
        // Throws on a null saleType or productId, checked in that order.
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.saleType = saleType;
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "SaleConfirmationSuccessEvent(saleType=" + this.saleType + ", productId=" + this.productId + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaleConfirmationSuccessEvent)) {
            return false;
        }
        SaleConfirmationSuccessEvent event = (SaleConfirmationSuccessEvent)other;
        // Fields are compared one by one with Intrinsics.areEqual, which tolerates nulls, although
        // the constructor already excludes them.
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
        // Gives 31 * saleType + productId, for example 97 * 31 + 98 = 3105 for "a" and "b".
        int hash = this.saleType.hashCode();
        hash *= 31;
        return hash + this.productId.hashCode();
    }
}
