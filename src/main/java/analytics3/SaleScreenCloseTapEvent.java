/*
 * Parameterless "sale_screen_close_tap" analytics event with fixed screen name and sale type
 * parameters.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class SaleScreenCloseTapEvent extends AnalyticsEvent {
    public static final SaleScreenCloseTapEvent INSTANCE = new SaleScreenCloseTapEvent();

    /**
     * Private, so the single INSTANCE above is the only object of this type.
     */
    private SaleScreenCloseTapEvent() {
        super(
                "settings",
                "sale_screen_close_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "sale_screen"),
                        TuplesKt.to("sale_type", "settings")
                )
        );
    }
}
