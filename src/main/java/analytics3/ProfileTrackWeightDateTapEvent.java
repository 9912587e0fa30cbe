/*
 * Analytics event profile_track_weight_date_tap carrying a date string, passed as given into the
 * map beside screen_name=profile_screen and kept in a field. equals, hashCode and toString use
 * that field alone.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileTrackWeightDateTapEvent extends AnalyticsEvent {
   private final String date;

   public ProfileTrackWeightDateTapEvent(String date) {
      super("settings", "profile_track_weight_date_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "profile_screen"), TuplesKt.to("date", date)));
      Intrinsics.checkNotNullParameter(date, "date");
      this.date = date;
   }

   public String toString() {
      return "ProfileTrackWeightDateTapEvent(date=" + this.date + ")";
   }

   public int hashCode() {
      return this.date.hashCode();
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another ProfileTrackWeightDateTapEvent
      // whose date string is equal matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof ProfileTrackWeightDateTapEvent) {
            ProfileTrackWeightDateTapEvent that = (ProfileTrackWeightDateTapEvent)other;
            if (Intrinsics.areEqual(this.date, that.date)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
