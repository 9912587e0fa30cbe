package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class ProfileTrackWeightTapEvent extends AnalyticsEvent {
   public static final ProfileTrackWeightTapEvent instance = new ProfileTrackWeightTapEvent();

   private ProfileTrackWeightTapEvent() {
      // Parameterless event, so one shared instance serves every send.
      super("settings", "profile_track_weight_tap", c0_2.b(t_2.a("screen_name", "profile_screen")));
   }
}
