/*
 * Analytics event for closing the sale screen, carrying sale type and variation strings with the
 * onboarding category; no product id is sent. Both stored strings define equality and the hash.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaleScreenCloseTapEvent extends AnalyticsEvent {
    private final String saleType;

    private final String variation;

    public SaleScreenCloseTapEvent(
            String saleType,
            String variation) {
        super(
                "onboarding",
                "sale_screen_close_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "sale_screen"), TuplesKt.to("sale_type", saleType), TuplesKt.to("variation", variation)));
        // A null saleType throws before variation is checked, and neither field is ever stored as
        // null.
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(variation, "variation");
        this.saleType = saleType;
        this.variation = variation;
    }

    @Override
    public String toString() {
        return "SaleScreenCloseTapEvent(saleType=" + this.saleType + ", variation=" + this.variation + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaleScreenCloseTapEvent)) {
            return false;
        }
        SaleScreenCloseTapEvent event = (SaleScreenCloseTapEvent)other;
        // Returns false as soon as saleType or variation differs.
        if (!Intrinsics.areEqual(this.saleType, event.saleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variation, event.variation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31 * saleType + variation, so "a" and "b" hash to 3105 while "b" and "a" hash to 98 * 31
        // + 97 = 3135.
        int hash = this.saleType.hashCode();
        hash *= 31;
        return hash + this.variation.hashCode();
    }
}
