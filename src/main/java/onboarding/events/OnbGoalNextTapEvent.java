/*
 * Analytics event named onb_goal_next_tap that sends the onboarding category, the onb_goal screen
 * name and the chosen goal string to the base event.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbGoalNextTapEvent extends AnalyticsEvent {
    private final String goal;

    public OnbGoalNextTapEvent(
            String goal) {
        super(
                "onboarding",
                "onb_goal_next_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "onb_goal"), TuplesKt.to("goal", goal)));
        // Null goals are rejected by throwing, so every constructed instance has a non-null goal
        // for hashCode.
        Intrinsics.checkNotNullParameter(goal, "goal");
        this.goal = goal;
    }

    @Override
    public String toString() {
        return "OnbGoalNextTapEvent(goal=" + this.goal + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnbGoalNextTapEvent)) {
            return false;
        }
        OnbGoalNextTapEvent event = (OnbGoalNextTapEvent)other;
        if (!Intrinsics.areEqual(this.goal, event.goal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only goal, so equal events hash alike.
        return this.goal.hashCode();
    }
}
