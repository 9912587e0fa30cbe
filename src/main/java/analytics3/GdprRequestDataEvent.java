package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class GdprRequestDataEvent extends AnalyticsEvent {
   public static final GdprRequestDataEvent instance = new GdprRequestDataEvent();

   private GdprRequestDataEvent() {
      // Parameterless event, so one shared instance serves every send.
      super("settings", "gdpr_request_data", c0_2.b(t_2.a("screen_name", "settings")));
   }
}
