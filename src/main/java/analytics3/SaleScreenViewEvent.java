package analytics3;

import analytics2.AnalyticsEvent;

import lm.TuplesKt;

import mm.MapsKt;

/**
 * Carries no per-view data, so the private constructor leaves INSTANCE as the only instance.
 */
public final class SaleScreenViewEvent extends AnalyticsEvent {
    public static final SaleScreenViewEvent INSTANCE = new SaleScreenViewEvent();

    private SaleScreenViewEvent() {
        super(
                "settings",
                "sale_screen_view",
                MapsKt.f(
                        TuplesKt.a("screen_name", "sale_screen"),
                        TuplesKt.a("sale_type", "settings")
                )
        );
    }
}
