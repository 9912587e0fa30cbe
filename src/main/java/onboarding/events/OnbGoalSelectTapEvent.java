/*
 * Analytics event recorded when a goal is selected, passing the onboarding category, the onb_goal
 * screen name and the goal string to the base event.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbGoalSelectTapEvent extends AnalyticsEvent {
    private final String goal;

    public OnbGoalSelectTapEvent(
            String goal) {
        super(
                "onboarding",
                "onb_goal_select_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "onb_goal"), TuplesKt.to("goal", goal)));
        // Throws for a null goal before the field is assigned.
        Intrinsics.checkNotNullParameter(goal, "goal");
        this.goal = goal;
    }

    @Override
    public String toString() {
        return "OnbGoalSelectTapEvent(goal=" + this.goal + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnbGoalSelectTapEvent)) {
            return false;
        }
        OnbGoalSelectTapEvent event = (OnbGoalSelectTapEvent)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals,
        // though the constructor already keeps goal non-null.
        if (!Intrinsics.areEqual(this.goal, event.goal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.goal.hashCode();
    }
}
