/*
 * Logs a close tap on the sale screen, tagged only with the sale type. The constructor sends
 * "sale_screen_close_tap" under "programs" with a map of screen_name "sale_screen" and sale_type.
 * The type is also stored and is the sole input to equality and the hash.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaleScreenCloseTapEvent extends AnalyticsEvent {
    private final String saleType;

    public SaleScreenCloseTapEvent(String saleType) {
        super("programs", "sale_screen_close_tap", checked(saleType));
        this.saleType = saleType;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String saleType) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");

        // The field saleType is sent under the snake-case key "sale_type".
        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", saleType));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaleScreenCloseTapEvent)) {
            return false;
        }
        SaleScreenCloseTapEvent other = (SaleScreenCloseTapEvent) o;
        if (!Intrinsics.areEqual(saleType, other.saleType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This matches equals: both use only saleType, which the helper guarantees is non-null.
        return saleType.hashCode();
    }

    @Override
    public String toString() {
        return "SaleScreenCloseTapEvent(saleType=" + saleType + ")";
    }
}
