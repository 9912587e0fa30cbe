/*
 * Builds the "sale_confirmation_success" analytics event under the "settings" category. Its
 * parameters are screen name "sale_screen", sale type "settings" and the caller's product id. The
 * id is also stored, so equals, hashCode and toString use it and nothing else.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleConfirmationSuccessEvent extends AnalyticsEvent {
    private final String productId;

    public SaleConfirmationSuccessEvent(String productId) {
        super(
                "settings",
                "sale_confirmation_success",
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
        if (!(o instanceof SaleConfirmationSuccessEvent)) {
            return false;
        }
        SaleConfirmationSuccessEvent other = (SaleConfirmationSuccessEvent) o;
        // Two events are equal when their product ids match; equals does not consult the inherited
        // state.
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleConfirmationSuccessEvent(productId=" + this.productId + ")";
    }
}
