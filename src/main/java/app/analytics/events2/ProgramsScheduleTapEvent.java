/*
 * Builds the programs_schedule_tap event for the schedule screen in the programs group, with the
 * chosen time as a string parameter. equals, hashCode and toString depend on that time alone.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramsScheduleTapEvent extends AnalyticsEvent {
    private final String time;

    public ProgramsScheduleTapEvent(String time) {
        // The time is passed through unchanged, so its format is whatever the caller supplies. It
        // enters the map before the null check.
        super("programs", "programs_schedule_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "schedule"), TuplesKt.to("time", time)));
        Intrinsics.checkNotNullParameter(time, "time");
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgramsScheduleTapEvent)) return false;
        ProgramsScheduleTapEvent programsScheduleTapEvent = (ProgramsScheduleTapEvent) other;
        if (!Intrinsics.areEqual(this.time, programsScheduleTapEvent.time)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.time.hashCode();
    }

    @Override
    public String toString() {
        return "ProgramsScheduleTapEvent(time=" + this.time + ")";
    }
}
