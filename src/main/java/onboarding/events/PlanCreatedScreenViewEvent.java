/*
 * Single analytics event for viewing the plan_created screen; because its parameters are fixed,
 * the private constructor limits it to INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PlanCreatedScreenViewEvent extends AnalyticsEvent {
    public static final PlanCreatedScreenViewEvent INSTANCE = new PlanCreatedScreenViewEvent();

    private PlanCreatedScreenViewEvent() {
        super(
                "onboarding",
                "plan_created_screen_view",
                MapsKt.mapOf(TuplesKt.to("screen_name", "plan_created")));
    }
}
