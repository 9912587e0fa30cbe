package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Weight save event on "profile_screen". The value is passed as a String, and only it varies, so
 * equality uses it alone.
 */
public final class ProfileTrackWeightSaveTapEvent extends AnalyticsEvent {
   private final String value;

   public ProfileTrackWeightSaveTapEvent(String value) {
      super("settings", "profile_track_weight_save_tap", c0_2.f(t_2.a("screen_name", "profile_screen"), t_2.a("value", value)));
      k_2.g(value, "value");
      this.value = value;
   }

   public String toString() {
      return "ProfileTrackWeightSaveTapEvent(value=" + this.value + ")";
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProfileTrackWeightSaveTapEvent) {
            ProfileTrackWeightSaveTapEvent that = (ProfileTrackWeightSaveTapEvent)other;
            if (k_2.b(this.value, that.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
