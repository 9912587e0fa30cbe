/*
 * Analytics event for a tap on the schedule screen, sending the chosen time as a string along with
 * the onboarding category and screen name.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleTapEvent extends AnalyticsEvent {
    private final String time;

    public ScheduleTapEvent(
            String time) {
        super(
                "onboarding",
                "schedule_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "schedule"), TuplesKt.to("time", time)));
        // A null time throws here, so the field is non-null for hashCode and toString.
        Intrinsics.checkNotNullParameter(time, "time");
        this.time = time;
    }

    @Override
    public String toString() {
        return "ScheduleTapEvent(time=" + this.time + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleTapEvent)) {
            return false;
        }
        ScheduleTapEvent event = (ScheduleTapEvent)other;
        if (!Intrinsics.areEqual(this.time, event.time)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the time string's own hash, which agrees with equals comparing time alone.
        return this.time.hashCode();
    }
}
