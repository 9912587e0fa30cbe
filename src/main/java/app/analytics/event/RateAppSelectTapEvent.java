/*
 * Analytics event for a choice made on the rate app screen, logged as "rate_app_select_tap" in the
 * "profile" category with "screen_name" and "result" parameters; two instances are equal exactly
 * when their result strings are equal.
 */
package app.analytics.event;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppSelectTapEvent extends AnalyticsEvent {
    private final String result;

    public RateAppSelectTapEvent(String result) {
        super("profile", "rate_app_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "rate_app"), TuplesKt.to("result", result)));
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RateAppSelectTapEvent)) {
            return false;
        }
        RateAppSelectTapEvent other = (RateAppSelectTapEvent) o;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses only result, matching equals; once construction succeeds result is non-null, so
        // this never dereferences null.
        return this.result.hashCode();
    }

    public String toString() {
        return "RateAppSelectTapEvent(result=" + this.result + ")";
    }
}
