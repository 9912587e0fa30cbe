package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Goal selection event on the "settings_goal" screen, carrying the chosen goal.
 */
public final class SettingsGoalSelectTapEvent extends AnalyticsEvent {
   private final String goal;

   public SettingsGoalSelectTapEvent(String goal) {
      // super must run first, so goal reaches the parameters before k_2.g below sees it.
      super("settings", "settings_goal_select_tap", c0_2.f(t_2.a("screen_name", "settings_goal"), t_2.a("goal", goal)));
      k_2.g(goal, "goal");
      this.goal = goal;
   }

   public String toString() {
      return "SettingsGoalSelectTapEvent(goal=" + this.goal + ")";
   }

   public int hashCode() {
      return this.goal.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SettingsGoalSelectTapEvent) {
            SettingsGoalSelectTapEvent that = (SettingsGoalSelectTapEvent)other;
            if (k_2.b(this.goal, that.goal)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
