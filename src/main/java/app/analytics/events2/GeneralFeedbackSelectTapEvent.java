/*
 * Builds the general_feedback_select_tap event in the programs group, with the screen fixed to
 * general_feedback and the chosen result string as its one variable parameter. Two instances are
 * equal exactly when their result strings are equal.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralFeedbackSelectTapEvent extends AnalyticsEvent {
    private final String result;

    public GeneralFeedbackSelectTapEvent(String result) {
        // The map holds screen_name and then result, and mapOf with several pairs keeps that
        // insertion order.
        super("programs", "general_feedback_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "general_feedback"), TuplesKt.to("result", result)));
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeneralFeedbackSelectTapEvent)) return false;
        GeneralFeedbackSelectTapEvent generalFeedbackSelectTapEvent = (GeneralFeedbackSelectTapEvent) other;
        if (!Intrinsics.areEqual(this.result, generalFeedbackSelectTapEvent.result)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "GeneralFeedbackSelectTapEvent(result=" + this.result + ")";
    }
}
