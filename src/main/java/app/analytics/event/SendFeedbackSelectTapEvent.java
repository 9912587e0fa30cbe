/*
 * Analytics event for a choice on the send feedback screen, logged as "send_feedback_select_tap"
 * under "profile". Its screen name parameter is "feedback_app", and the result travels both in the
 * map and in the field that equality uses.
 */
package app.analytics.event;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackSelectTapEvent extends AnalyticsEvent {
    private final String result;

    public SendFeedbackSelectTapEvent(String result) {
        // The superclass already holds the map containing result by the time the null check below
        // runs.
        super("profile", "send_feedback_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "feedback_app"), TuplesKt.to("result", result)));
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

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

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "SendFeedbackSelectTapEvent(result=" + this.result + ")";
    }
}
