package analytics3;

import analytics2.AnalyticsEvent;

import lm.TuplesKt;

import mm.MapsKt;

import wm.Intrinsics;

/**
 * Records a refusal on the sale confirmation for one product. Only productId varies between
 * instances; the other strings are literals.
 */
public final class SaleConfirmationRefuseEvent extends AnalyticsEvent {
    private final String productId;

    public SaleConfirmationRefuseEvent(String productId) {
        super(
                "settings",
                "sale_confirmation_refuse",
                MapsKt.f(
                        TuplesKt.a("screen_name", "sale_screen"),
                        TuplesKt.a("sale_type", "settings"),
                        TuplesKt.a("product_id", productId)
                )
        );
        Intrinsics.g(productId, "productId");
        this.productId = productId;
    }

    /**
     * Equality rests on productId alone, since it is the only value that differs between instances
     * of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaleConfirmationRefuseEvent)) {
            return false;
        }
        SaleConfirmationRefuseEvent other = (SaleConfirmationRefuseEvent) o;
        if (!Intrinsics.b(this.productId, other.productId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences productId, so this relies on the field never being null.
        return this.productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleConfirmationRefuseEvent(productId=" + this.productId + ")";
    }
}
