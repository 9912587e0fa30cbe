/*
 * Builds the workouts_list_view event in the programs group for the workouts_list screen, with the
 * program string as its one variable parameter. Equality and hashing use that program alone.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutsListViewEvent extends AnalyticsEvent {
    private final String program;

    public WorkoutsListViewEvent(String program) {
        // The map is built from the raw argument before the null check, because the super call
        // must come first.
        super("programs", "workouts_list_view", MapsKt.mapOf(TuplesKt.to("screen_name", "workouts_list"), TuplesKt.to("program", program)));
        Intrinsics.checkNotNullParameter(program, "program");
        this.program = program;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkoutsListViewEvent)) return false;
        WorkoutsListViewEvent workoutsListViewEvent = (WorkoutsListViewEvent) other;
        if (!Intrinsics.areEqual(this.program, workoutsListViewEvent.program)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.program.hashCode();
    }

    @Override
    public String toString() {
        return "WorkoutsListViewEvent(program=" + this.program + ")";
    }
}
