/*
 * Builds the rate_app_select_tap event in the programs group for the rate_app screen, with the
 * chosen result string as its one variable parameter. Equality and hashing use that result alone.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppSelectTapEvent extends AnalyticsEvent {
    private final String result;

    public RateAppSelectTapEvent(String result) {
        // The result is stored unchanged, so the caller decides its allowed values. It goes into
        // the map before the null check.
        super("programs", "rate_app_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "rate_app"), TuplesKt.to("result", result)));
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RateAppSelectTapEvent)) return false;
        RateAppSelectTapEvent rateAppSelectTapEvent = (RateAppSelectTapEvent) other;
        if (!Intrinsics.areEqual(this.result, rateAppSelectTapEvent.result)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "RateAppSelectTapEvent(result=" + this.result + ")";
    }
}
