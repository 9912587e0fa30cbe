/*
 * Singleton analytics event profile_reached_goal_view: the private constructor makes instance the
 * only object, with screen_name fixed to profile_screen.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProfileReachedGoalViewEvent extends AnalyticsEvent {
   public static final ProfileReachedGoalViewEvent instance = new ProfileReachedGoalViewEvent();

   private ProfileReachedGoalViewEvent() {
      super("settings", "profile_reached_goal_view", MapsKt.mapOf(TuplesKt.to("screen_name", "profile_screen")));
   }
}
