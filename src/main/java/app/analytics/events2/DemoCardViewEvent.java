/*
 * Describes a demo card being shown on the workouts list for one program, sent as "demo_card_view"
 * under "programs". The null check runs in a static helper called as the argument to super(), so a
 * null program throws before any event object exists.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DemoCardViewEvent extends AnalyticsEvent {
    private final String program;

    public DemoCardViewEvent(String program) {
        super("programs", "demo_card_view", checked(program));
        this.program = program;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String program) {
        Intrinsics.checkNotNullParameter(program, "program");

        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "workouts_list"), TuplesKt.to("program", program));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DemoCardViewEvent)) {
            return false;
        }
        DemoCardViewEvent other = (DemoCardViewEvent) o;
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal events have the same program string, so they share this hash.
        return program.hashCode();
    }

    @Override
    public String toString() {
        return "DemoCardViewEvent(program=" + program + ")";
    }
}
