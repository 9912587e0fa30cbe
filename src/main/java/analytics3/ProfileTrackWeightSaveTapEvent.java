/*
 * Analytics event profile_track_weight_save_tap carrying a value string, used unchanged in the map
 * beside screen_name=profile_screen and kept in a field. equals, hashCode and toString depend only
 * on value.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileTrackWeightSaveTapEvent extends AnalyticsEvent {
   private final String value;

   public ProfileTrackWeightSaveTapEvent(String value) {
      super("settings", "profile_track_weight_save_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "profile_screen"), TuplesKt.to("value", value)));
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   public String toString() {
      return "ProfileTrackWeightSaveTapEvent(value=" + this.value + ")";
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another ProfileTrackWeightSaveTapEvent
      // with an equal value string matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof ProfileTrackWeightSaveTapEvent) {
            ProfileTrackWeightSaveTapEvent that = (ProfileTrackWeightSaveTapEvent)other;
            if (Intrinsics.areEqual(this.value, that.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
