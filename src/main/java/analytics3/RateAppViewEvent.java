package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class RateAppViewEvent extends AnalyticsEvent {
   public static final RateAppViewEvent instance = new RateAppViewEvent();

   private RateAppViewEvent() {
      // Parameterless event, so one shared instance serves every send.
      super("settings", "rate_app_view", c0_2.b(t_2.a("screen_name", "rate_app")));
   }
}
