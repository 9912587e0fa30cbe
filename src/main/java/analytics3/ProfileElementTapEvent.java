/*
 * Analytics event profile_element_tap carrying one parameter string, stored both in the map beside
 * screen_name=profile_screen and in a field. equals, hashCode and toString use only that field.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileElementTapEvent extends AnalyticsEvent {
   private final String parameter;

   public ProfileElementTapEvent(String parameter) {
      super("settings", "profile_element_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "profile_screen"), TuplesKt.to("parameter", parameter)));
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      this.parameter = parameter;
   }

   public String toString() {
      return "ProfileElementTapEvent(parameter=" + this.parameter + ")";
   }

   public int hashCode() {
      return this.parameter.hashCode();
   }

   public boolean equals(Object other) {
      // Identity returns true at once; otherwise only a ProfileElementTapEvent with an equal
      // parameter matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof ProfileElementTapEvent) {
            ProfileElementTapEvent that = (ProfileElementTapEvent)other;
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
