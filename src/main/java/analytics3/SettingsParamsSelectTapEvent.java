/*
 * Analytics event settings_params_select_tap carrying one parameter string, put into the map
 * beside screen_name=parameters_screen and kept in a field. equals, hashCode and toString use only
 * that field.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsParamsSelectTapEvent extends AnalyticsEvent {
   private final String parameter;

   public SettingsParamsSelectTapEvent(String parameter) {
      super("settings", "settings_params_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "parameters_screen"), TuplesKt.to("parameter", parameter)));
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      this.parameter = parameter;
   }

   public String toString() {
      return "SettingsParamsSelectTapEvent(parameter=" + this.parameter + ")";
   }

   public int hashCode() {
      return this.parameter.hashCode();
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another SettingsParamsSelectTapEvent with
      // an equal parameter matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof SettingsParamsSelectTapEvent) {
            SettingsParamsSelectTapEvent that = (SettingsParamsSelectTapEvent)other;
            if (Intrinsics.areEqual(this.parameter, that.parameter)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
