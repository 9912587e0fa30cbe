package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class SettingsScreenViewEvent extends AnalyticsEvent {
   public static final SettingsScreenViewEvent instance = new SettingsScreenViewEvent();

   private SettingsScreenViewEvent() {
      // Parameterless event, so one shared instance serves every send.
      super("settings", "settings_screen_view", c0_2.b(t_2.a("screen_name", "settings")));
   }
}
