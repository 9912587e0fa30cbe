/*
 * Shared analytics event for viewing the parameters screen; its map holds only the fixed screen
 * name, so callers use INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OnbParamsViewEvent extends AnalyticsEvent {
    public static final OnbParamsViewEvent INSTANCE = new OnbParamsViewEvent();

    private OnbParamsViewEvent() {
        super(
                "onboarding",
                "onb_params_view",
                MapsKt.mapOf(TuplesKt.to("screen_name", "parameters_screen")));
    }
}
