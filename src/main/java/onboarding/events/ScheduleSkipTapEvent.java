/*
 * Single analytics event for skipping the schedule screen; its payload is fixed, so the private
 * constructor leaves only INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ScheduleSkipTapEvent extends AnalyticsEvent {
    public static final ScheduleSkipTapEvent INSTANCE = new ScheduleSkipTapEvent();

    private ScheduleSkipTapEvent() {
        super(
                "onboarding",
                "schedule_skip_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "schedule")));
    }
}
