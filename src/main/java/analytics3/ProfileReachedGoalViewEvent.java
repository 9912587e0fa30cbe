package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class ProfileReachedGoalViewEvent extends AnalyticsEvent {
   public static final ProfileReachedGoalViewEvent instance = new ProfileReachedGoalViewEvent();

   private ProfileReachedGoalViewEvent() {
      // Parameterless event, so one shared instance serves every send.
      super("settings", "profile_reached_goal_view", c0_2.b(t_2.a("screen_name", "profile_screen")));
   }
}
