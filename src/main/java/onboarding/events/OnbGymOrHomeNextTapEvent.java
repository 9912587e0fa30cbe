/*
 * Analytics event for the next tap on the gym_or_home_screen, carrying the onboarding category,
 * that screen name and the caller's result string.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbGymOrHomeNextTapEvent extends AnalyticsEvent {
    private final String result;

    public OnbGymOrHomeNextTapEvent(
            String result) {
        super(
                "onboarding",
                "onb_gym_or_home_next_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "gym_or_home_screen"), TuplesKt.to("result", result)));
        // Rejects a null result by throwing, which keeps toString, equals and hashCode free of
        // null cases.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public String toString() {
        return "OnbGymOrHomeNextTapEvent(result=" + this.result + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // No subclasses can exist because the class is final, so this instanceof test is an exact
        // type match and also fails for null.
        if (!(other instanceof OnbGymOrHomeNextTapEvent)) {
            return false;
        }
        OnbGymOrHomeNextTapEvent event = (OnbGymOrHomeNextTapEvent)other;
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
