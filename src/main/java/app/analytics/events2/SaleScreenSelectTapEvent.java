/*
 * Records that a product was picked on the sale screen, with the sale type and the product id. The
 * helper rejects a null in either, then builds the map with screen_name "sale_screen", "sale_type"
 * and "product_id". This map is forwarded as "sale_screen_select_tap". Both values are stored and
 * decide equality.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaleScreenSelectTapEvent extends AnalyticsEvent {
    private final String saleType;
    private final String productId;

    public SaleScreenSelectTapEvent(String saleType, String productId) {
        super("programs", "sale_screen_select_tap", checked(saleType, productId));
        this.saleType = saleType;
        this.productId = productId;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String saleType, String productId) {
        // Sale type is checked before product id, so that is the order in which null arguments are
        // reported.
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(productId, "productId");

        // The camel-case parameters become snake-case keys, and their values pass through
        // unchanged.
        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", saleType), TuplesKt.to("product_id", productId));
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
        if (!Intrinsics.areEqual(saleType, other.saleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(productId, other.productId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The product id is added after multiplying the sale-type hash by 31. For example, "a" and
        // "b" give 3105.
        return saleType.hashCode() * 31 + productId.hashCode();
    }

    @Override
    public String toString() {
        return "SaleScreenSelectTapEvent(saleType=" + saleType + ", productId=" + productId + ")";
    }
}
