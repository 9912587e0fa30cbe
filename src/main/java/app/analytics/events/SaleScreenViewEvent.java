/*
 * Records a view of the sale screen, tagged only with the sale type. The superclass gets
 * "meal_plan", the event name and a two-entry map. Equality, hashing and toString all rest on the
 * one stored string.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SaleScreenViewEvent extends AnalyticsEvent {
    private final String saleType;

    public SaleScreenViewEvent(final String saleType) {
        super(
                "meal_plan",
                "sale_screen_view",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "sale_screen"),
                        TuplesKt.to("sale_type", saleType)
                )
        );
        // The superclass already holds the map when this check runs, so a null sale type fails
        // only at this point.
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        this.saleType = saleType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // A non-matching type or null gives false; otherwise the sale types decide.
            return !(other instanceof SaleScreenViewEvent) ? false : Intrinsics.areEqual(this.saleType, ((SaleScreenViewEvent) other).saleType);
        }
    }

    @Override
    public int hashCode() {
        return this.saleType.hashCode();
    }

    @Override
    public String toString() {
        return "SaleScreenViewEvent(saleType=" + this.saleType + ")";
    }
}
