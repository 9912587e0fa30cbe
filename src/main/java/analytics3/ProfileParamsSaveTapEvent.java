/*
 * Analytics event profile_params_save_tap carrying a parameter name and a value, both required to
 * be non-null. They go into a three-entry map with screen_name=profile_screen and are kept in
 * fields. equals compares both fields, and hashCode combines them.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileParamsSaveTapEvent extends AnalyticsEvent {
   private final String parameter;
   private final String value;

   public ProfileParamsSaveTapEvent(String parameter, String value) {
      super("settings", "profile_params_save_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "profile_screen"), TuplesKt.to("parameter", parameter), TuplesKt.to("value", value)));
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      Intrinsics.checkNotNullParameter(value, "value");
      this.parameter = parameter;
      this.value = value;
   }

   public String toString() {
      return "ProfileParamsSaveTapEvent(parameter=" + this.parameter + ", value=" + this.value + ")";
   }

   public int hashCode() {
      // The combination depends on order: with a parameter hash of 1 and a value hash of 2 the
      // result is 1*31+2 = 33, while swapped it would be 2*31+1 = 63.
      return this.parameter.hashCode() * 31 + this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProfileParamsSaveTapEvent) {
            ProfileParamsSaveTapEvent that = (ProfileParamsSaveTapEvent)other;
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
