/*
 * Logs a choice made on the feedback screen. The result string is not interpreted and is sent with
 * screen_name "feedback_app" as "send_feedback_select_tap" under "programs". It is null-checked
 * before super() and stored, and equality, hash and toString depend on it alone.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackSelectTapEvent extends AnalyticsEvent {
    private final String result;

    public SendFeedbackSelectTapEvent(String result) {
        super("programs", "send_feedback_select_tap", checked(result));
        this.result = result;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String result) {
        Intrinsics.checkNotNullParameter(result, "result");

        // The two keys are fixed. Only the result value varies between events.
        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "feedback_app"), TuplesKt.to("result", result));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendFeedbackSelectTapEvent)) {
            return false;
        }
        SendFeedbackSelectTapEvent other = (SendFeedbackSelectTapEvent) o;
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Events with the same result share a hash. For example, "b" hashes to 98.
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "SendFeedbackSelectTapEvent(result=" + result + ")";
    }
}
