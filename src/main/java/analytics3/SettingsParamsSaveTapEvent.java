package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Save event on "parameters_screen", carrying the edited parameter and its new value.
 */
public final class SettingsParamsSaveTapEvent extends AnalyticsEvent {
   private final String parameter;
   private final String value;

   public SettingsParamsSaveTapEvent(String parameter, String value) {
      super("settings", "settings_params_save_tap", c0_2.f(t_2.a("screen_name", "parameters_screen"), t_2.a("parameter", parameter), t_2.a("value", value)));
      k_2.g(parameter, "parameter");
      k_2.g(value, "value");
      this.parameter = parameter;
      this.value = value;
   }

   public String toString() {
      return "SettingsParamsSaveTapEvent(parameter=" + this.parameter + ", value=" + this.value + ")";
   }

   /**
    * For parameter "a" and value "b", the hash is 97 * 31 + 98 = 3105.
    */
   public int hashCode() {
      return this.parameter.hashCode() * 31 + this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SettingsParamsSaveTapEvent) {
            SettingsParamsSaveTapEvent that = (SettingsParamsSaveTapEvent)other;
            if (k_2.b(this.parameter, that.parameter) && k_2.b(this.value, that.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
