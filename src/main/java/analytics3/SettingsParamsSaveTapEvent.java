/*
 * Analytics event settings_params_save_tap carrying a parameter name and a value, both checked to
 * be non-null. They are placed in a three-entry map with screen_name=parameters_screen and kept in
 * fields. equals requires both fields to match.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsParamsSaveTapEvent extends AnalyticsEvent {
   private final String parameter;
   private final String value;

   public SettingsParamsSaveTapEvent(String parameter, String value) {
      super("settings", "settings_params_save_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "parameters_screen"), TuplesKt.to("parameter", parameter), TuplesKt.to("value", value)));
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      Intrinsics.checkNotNullParameter(value, "value");
      this.parameter = parameter;
      this.value = value;
   }

   public String toString() {
      return "SettingsParamsSaveTapEvent(parameter=" + this.parameter + ", value=" + this.value + ")";
   }

   public int hashCode() {
      // The combination depends on order: with a parameter hash of 1 and a value hash of 2 the
      // result is 1*31+2 = 33, while swapped it would be 2*31+1 = 63.
      return this.parameter.hashCode() * 31 + this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SettingsParamsSaveTapEvent) {
            SettingsParamsSaveTapEvent that = (SettingsParamsSaveTapEvent)other;
            if (Intrinsics.areEqual(this.parameter, that.parameter) && Intrinsics.areEqual(this.value, that.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
