/*
 * Shared analytics event for viewing the onb_goal screen; its parameters are constant, so the
 * private constructor leaves only INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OnbGoalViewEvent extends AnalyticsEvent {
    public static final OnbGoalViewEvent INSTANCE = new OnbGoalViewEvent();

    private OnbGoalViewEvent() {
        super(
                "onboarding",
                "onb_goal_view",
                MapsKt.mapOf(TuplesKt.to("screen_name", "onb_goal")));
    }
}
