/*
 * Single analytics event for the next tap on the parameters screen; its payload is constant, so
 * the private constructor leaves only INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OnbParamsNextTapEvent extends AnalyticsEvent {
    public static final OnbParamsNextTapEvent INSTANCE = new OnbParamsNextTapEvent();

    private OnbParamsNextTapEvent() {
        super(
                "onboarding",
                "onb_params_next_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "parameters_screen")));
    }
}
