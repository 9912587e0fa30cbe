/*
 * Shared programs_schedule_close_tap event in the programs group, tagged with screen_name schedule
 * and no other parameter; the private constructor makes INSTANCE the only instance.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProgramsScheduleCloseTapEvent extends AnalyticsEvent {
    public static final ProgramsScheduleCloseTapEvent INSTANCE = new ProgramsScheduleCloseTapEvent();

    private ProgramsScheduleCloseTapEvent() {
        super("programs", "programs_schedule_close_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "schedule")));
    }
}
