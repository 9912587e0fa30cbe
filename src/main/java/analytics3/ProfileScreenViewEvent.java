package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class ProfileScreenViewEvent extends AnalyticsEvent {
   public static final ProfileScreenViewEvent instance = new ProfileScreenViewEvent();

   private ProfileScreenViewEvent() {
      // Parameterless event, so one shared instance serves every send.
      super("settings", "profile_screen_view", c0_2.b(t_2.a("screen_name", "profile_screen")));
   }
}
