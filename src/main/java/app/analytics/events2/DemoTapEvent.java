/*
 * Logs a tap on a demo entry in the workouts list. It carries the program and a result string that
 * is passed through uninspected. Both are null-checked, placed in a map with screen_name
 * "workouts_list", and sent as "demo_tap". The pair is also stored and decides equality and the
 * hash.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DemoTapEvent extends AnalyticsEvent {
    private final String program;
    private final String result;

    public DemoTapEvent(String program, String result) {
        super("programs", "demo_tap", checked(program, result));
        this.program = program;
        this.result = result;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String program, String result) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(result, "result");

        // The Java field and the map key share the name "result", unlike the camel-case to
        // snake-case renames in other events.
        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "workouts_list"), TuplesKt.to("program", program), TuplesKt.to("result", result));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DemoTapEvent)) {
            return false;
        }
        DemoTapEvent other = (DemoTapEvent) o;
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two events with the same program and result always hash alike. For example, "a" and "b"
        // give 97*31+98 = 3105.
        return program.hashCode() * 31 + result.hashCode();
    }

    @Override
    public String toString() {
        return "DemoTapEvent(program=" + program + ", result=" + result + ")";
    }
}
