/*
 * Shared programs_schedule_view event in the programs group, with only screen_name schedule set;
 * the private constructor makes INSTANCE the sole instance.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProgramsScheduleViewEvent extends AnalyticsEvent {
    public static final ProgramsScheduleViewEvent INSTANCE = new ProgramsScheduleViewEvent();

    private ProgramsScheduleViewEvent() {
        super("programs", "programs_schedule_view", MapsKt.mapOf(TuplesKt.to("screen_name", "schedule")));
    }
}
