package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class GdprRemoveDataEvent extends AnalyticsEvent {
   public static final GdprRemoveDataEvent instance = new GdprRemoveDataEvent();

   private GdprRemoveDataEvent() {
      // Parameterless event, so one shared instance serves every send.
      super("settings", "gdpr_remove_data", c0_2.b(t_2.a("screen_name", "settings")));
   }
}
