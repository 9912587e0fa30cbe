/*
 * Shared analytics event for viewing the schedule screen; the payload is constant, so the private
 * constructor leaves INSTANCE as the only object.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OnbScheduleViewEvent extends AnalyticsEvent {
    public static final OnbScheduleViewEvent INSTANCE = new OnbScheduleViewEvent();

    private OnbScheduleViewEvent() {
        super(
                "onboarding",
                "onb_schedule_view",
                MapsKt.mapOf(TuplesKt.to("screen_name", "schedule")));
    }
}
