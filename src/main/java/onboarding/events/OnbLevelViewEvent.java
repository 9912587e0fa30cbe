/*
 * Shared analytics event for viewing the onb_level screen; with fixed parameters and a private
 * constructor, callers use INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OnbLevelViewEvent extends AnalyticsEvent {
    public static final OnbLevelViewEvent INSTANCE = new OnbLevelViewEvent();

    private OnbLevelViewEvent() {
        super(
                "onboarding",
                "onb_level_view",
                MapsKt.mapOf(TuplesKt.to("screen_name", "onb_level")));
    }
}
