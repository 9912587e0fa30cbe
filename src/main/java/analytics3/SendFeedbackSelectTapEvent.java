/*
 * Builds the "send_feedback_select_tap" analytics event under "settings", with screen name
 * "feedback_app" and the caller's result string. The result is also stored, so equality, hash and
 * string form depend on it alone.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackSelectTapEvent extends AnalyticsEvent {
    private final String result;

    public SendFeedbackSelectTapEvent(String result) {
        super(
                "settings",
                "send_feedback_select_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "feedback_app"),
                        TuplesKt.to("result", result)
                )
        );
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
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
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only result feeds the hash, matching equals.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "SendFeedbackSelectTapEvent(result=" + this.result + ")";
    }
}
