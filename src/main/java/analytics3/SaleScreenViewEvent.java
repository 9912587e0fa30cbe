/*
 * Parameterless "sale_screen_view" analytics event with fixed screen name and sale type
 * parameters. Its private constructor leaves INSTANCE as the only object.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class SaleScreenViewEvent extends AnalyticsEvent {
    public static final SaleScreenViewEvent INSTANCE = new SaleScreenViewEvent();

    private SaleScreenViewEvent() {
        super(
                "settings",
                "sale_screen_view",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "sale_screen"),
                        TuplesKt.to("sale_type", "settings")
                )
        );
    }
}
