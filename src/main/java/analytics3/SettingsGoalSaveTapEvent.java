/*
 * Builds the "settings_goal_save_tap" analytics event with screen name "settings_goal" and the
 * saved goal string as parameters. The goal is also stored, so equality, hashing and toString rest
 * on it alone.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsGoalSaveTapEvent extends AnalyticsEvent {
    private final String goal;

    public SettingsGoalSaveTapEvent(String goal) {
        super(
                "settings",
                "settings_goal_save_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "settings_goal"),
                        TuplesKt.to("goal", goal)
                )
        );
        Intrinsics.checkNotNullParameter(goal, "goal");
        this.goal = goal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsGoalSaveTapEvent)) {
            return false;
        }
        SettingsGoalSaveTapEvent other = (SettingsGoalSaveTapEvent) o;
        if (!Intrinsics.areEqual(this.goal, other.goal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only goal feeds the hash, as in equals.
        return this.goal.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsGoalSaveTapEvent(goal=" + this.goal + ")";
    }
}
