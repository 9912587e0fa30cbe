/*
 * Records a close tap on the sale screen, with only the sale type as data. The superclass receives
 * "meal_plan", the event name and a two-entry map. The stored sale type alone decides equality,
 * the hash and the printed form.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleScreenCloseTapEvent extends AnalyticsEvent {
    private final String saleType;

    public SaleScreenCloseTapEvent(final String saleType) {
        super(
                "meal_plan",
                "sale_screen_close_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "sale_screen"),
                        TuplesKt.to("sale_type", saleType)
                )
        );
        // This runs after super has been given the map, so a null sale type is caught only here.
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        this.saleType = saleType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Objects of other types, and null, fail the instanceof test and give false.
            return !(other instanceof SaleScreenCloseTapEvent) ? false : Intrinsics.areEqual(this.saleType, ((SaleScreenCloseTapEvent) other).saleType);
        }
    }

    @Override
    public int hashCode() {
        // With a single field, the hash is just the sale type's string hash.
        return this.saleType.hashCode();
    }

    @Override
    public String toString() {
        return "SaleScreenCloseTapEvent(saleType=" + this.saleType + ")";
    }
}
