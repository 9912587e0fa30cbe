/*
 * Analytics event settings_goal_select_tap carrying a goal string, put into the map beside
 * screen_name=settings_goal and kept in a field. equals, hashCode and toString depend on goal
 * alone, so two events for the same goal are equal and hash alike.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsGoalSelectTapEvent extends AnalyticsEvent {
   private final String goal;

   public SettingsGoalSelectTapEvent(String goal) {
      // super must run first, so goal reaches the parameters before
      // Intrinsics.checkNotNullParameter below sees it.
      super("settings", "settings_goal_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "settings_goal"), TuplesKt.to("goal", goal)));
      Intrinsics.checkNotNullParameter(goal, "goal");
      this.goal = goal;
   }

   public String toString() {
      return "SettingsGoalSelectTapEvent(goal=" + this.goal + ")";
   }

   public int hashCode() {
      return this.goal.hashCode();
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another SettingsGoalSelectTapEvent with an
      // equal goal matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof SettingsGoalSelectTapEvent) {
            SettingsGoalSelectTapEvent that = (SettingsGoalSelectTapEvent)other;
            if (Intrinsics.areEqual(this.goal, that.goal)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
