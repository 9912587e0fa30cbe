/*
 * Single analytics event for the next tap on the plan_created screen, with a constant payload and
 * a private constructor that leaves only INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PlanCreatedNextTapEvent extends AnalyticsEvent {
    public static final PlanCreatedNextTapEvent INSTANCE = new PlanCreatedNextTapEvent();

    private PlanCreatedNextTapEvent() {
        super(
                "onboarding",
                "plan_created_next_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "plan_created")));
    }
}
