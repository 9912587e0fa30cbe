/*
 * Builds the workouts_list_close_tap event in the programs group for the workouts_list screen,
 * with the program string as its one variable parameter. Equality and hashing use that program
 * alone.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutsListCloseTapEvent extends AnalyticsEvent {
    private final String program;

    public WorkoutsListCloseTapEvent(String program) {
        // The program string enters the map before the null check, and a null makes the
        // constructor throw after the superclass constructor has run.
        super("programs", "workouts_list_close_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "workouts_list"), TuplesKt.to("program", program)));
        Intrinsics.checkNotNullParameter(program, "program");
        this.program = program;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkoutsListCloseTapEvent)) return false;
        WorkoutsListCloseTapEvent workoutsListCloseTapEvent = (WorkoutsListCloseTapEvent) other;
        if (!Intrinsics.areEqual(this.program, workoutsListCloseTapEvent.program)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.program.hashCode();
    }

    @Override
    public String toString() {
        return "WorkoutsListCloseTapEvent(program=" + this.program + ")";
    }
}
