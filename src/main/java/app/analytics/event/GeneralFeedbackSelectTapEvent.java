/*
 * Analytics event for a selection on the general feedback screen. It sends
 * "general_feedback_select_tap" under "profile" with the screen name and the given result, and its
 * equals, hashCode and toString depend only on that result.
 */
package app.analytics.event;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralFeedbackSelectTapEvent extends AnalyticsEvent {
    private final String result;

    /**
     * The map holding result is built and passed to the superclass before the null check, so a
     * null result throws only after the superclass constructor has run.
     */
    public GeneralFeedbackSelectTapEvent(String result) {
        super("profile", "general_feedback_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "general_feedback"), TuplesKt.to("result", result)));
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeneralFeedbackSelectTapEvent)) {
            return false;
        }
        GeneralFeedbackSelectTapEvent other = (GeneralFeedbackSelectTapEvent) o;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "GeneralFeedbackSelectTapEvent(result=" + this.result + ")";
    }
}
