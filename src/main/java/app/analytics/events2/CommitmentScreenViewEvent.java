/*
 * Builds the analytics event for a view of the commitment screen of one program. The static helper
 * null-checks the program and builds the parameter map (screen_name "commitment" plus the
 * program), and the constructor passes it to AnalyticsEvent with "programs" and
 * "commitment_screen_view". The program is also kept in a field, and equals, hashCode and toString
 * all read that one field.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommitmentScreenViewEvent extends AnalyticsEvent {
    private final String program;

    public CommitmentScreenViewEvent(String program) {
        super("programs", "commitment_screen_view", checked(program));
        this.program = program;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String program) {
        Intrinsics.checkNotNullParameter(program, "program");

        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "commitment"), TuplesKt.to("program", program));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommitmentScreenViewEvent)) {
            return false;
        }
        CommitmentScreenViewEvent other = (CommitmentScreenViewEvent) o;
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing only the program matches equals, which compares only the program, and the field
        // cannot be null because the helper rejects null first.
        return program.hashCode();
    }

    @Override
    public String toString() {
        return "CommitmentScreenViewEvent(program=" + program + ")";
    }
}
