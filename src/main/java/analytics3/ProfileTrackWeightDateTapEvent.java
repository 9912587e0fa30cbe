package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Weight-tracking date tap on "profile_screen". The date is passed as a String, and only it
 * varies, so equality uses it alone.
 */
public final class ProfileTrackWeightDateTapEvent extends AnalyticsEvent {
   private final String date;

   public ProfileTrackWeightDateTapEvent(String date) {
      super("settings", "profile_track_weight_date_tap", c0_2.f(t_2.a("screen_name", "profile_screen"), t_2.a("date", date)));
      k_2.g(date, "date");
      this.date = date;
   }

   public String toString() {
      return "ProfileTrackWeightDateTapEvent(date=" + this.date + ")";
   }

   public int hashCode() {
      return this.date.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProfileTrackWeightDateTapEvent) {
            ProfileTrackWeightDateTapEvent that = (ProfileTrackWeightDateTapEvent)other;
            if (k_2.b(this.date, that.date)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
