package analytics3;

import analytics2.AnalyticsEvent;

import lm.TuplesKt;

import mm.MapsKt;

/**
 * Carries no per-tap data, so the private constructor leaves INSTANCE as the only instance.
 */
public final class SaleScreenCloseTapEvent extends AnalyticsEvent {
    public static final SaleScreenCloseTapEvent INSTANCE = new SaleScreenCloseTapEvent();

    private SaleScreenCloseTapEvent() {
        super(
                "settings",
                "sale_screen_close_tap",
                MapsKt.f(
                        TuplesKt.a("screen_name", "sale_screen"),
                        TuplesKt.a("sale_type", "settings")
                )
        );
    }
}
