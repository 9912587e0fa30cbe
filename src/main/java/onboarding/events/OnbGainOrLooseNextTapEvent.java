/*
 * Analytics event for a next tap, sent under the onboarding category with a fixed screen name and
 * the caller's result string as parameters.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbGainOrLooseNextTapEvent extends AnalyticsEvent {
    private final String result;

    public OnbGainOrLooseNextTapEvent(
            String result) {
        super(
                "onboarding",
                "onb_gain_or_loose_next_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "loose_or_gain_weight_screen"), TuplesKt.to("result", result)));
        // A null result throws here, which keeps hashCode from failing later on the field.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public String toString() {
        return "OnbGainOrLooseNextTapEvent(result=" + this.result + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another instance of this final class can match. The map given to the superclass is
        // not compared, because it is built from constants and result alone.
        if (!(other instanceof OnbGainOrLooseNextTapEvent)) {
            return false;
        }
        OnbGainOrLooseNextTapEvent event = (OnbGainOrLooseNextTapEvent)other;
        if (!Intrinsics.areEqual(this.result, event.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.result.hashCode();
    }
}
