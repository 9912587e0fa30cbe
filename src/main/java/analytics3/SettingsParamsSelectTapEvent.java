package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Parameter selection event on "parameters_screen". Equality and hash depend only on parameter
 * because every other value is fixed.
 */
public final class SettingsParamsSelectTapEvent extends AnalyticsEvent {
   private final String parameter;

   public SettingsParamsSelectTapEvent(String parameter) {
      super("settings", "settings_params_select_tap", c0_2.f(t_2.a("screen_name", "parameters_screen"), t_2.a("parameter", parameter)));
      k_2.g(parameter, "parameter");
      this.parameter = parameter;
   }

   public String toString() {
      return "SettingsParamsSelectTapEvent(parameter=" + this.parameter + ")";
   }

   public int hashCode() {
      return this.parameter.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SettingsParamsSelectTapEvent) {
            SettingsParamsSelectTapEvent that = (SettingsParamsSelectTapEvent)other;
            if (k_2.b(this.parameter, that.parameter)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
