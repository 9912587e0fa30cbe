/*
 * Logs a tap on the next control inside the demo workout, carrying the program and the step being
 * left. The parameters are built with screen_name "demo_workout" and sent as "demo_next_tap", and
 * both strings are kept so equal events are the ones with the same program and step.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DemoNextTapEvent extends AnalyticsEvent {
    private final String program;
    private final String step;

    public DemoNextTapEvent(String program, String step) {
        super("programs", "demo_next_tap", checked(program, step));
        this.program = program;
        this.step = step;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String program, String step) {
        // Program is checked before step, so when both are null the exception names "program".
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(step, "step");

        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "demo_workout"), TuplesKt.to("program", program), TuplesKt.to("step", step));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DemoNextTapEvent)) {
            return false;
        }
        DemoNextTapEvent other = (DemoNextTapEvent) o;
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        if (!Intrinsics.areEqual(step, other.step)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is program*31 + step. With program "x" (120) and step "1" (49) it is 120*31+49
        // = 3769.
        return program.hashCode() * 31 + step.hashCode();
    }

    @Override
    public String toString() {
        return "DemoNextTapEvent(program=" + program + ", step=" + step + ")";
    }
}
