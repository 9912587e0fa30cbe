/*
 * Analytics event rate_app_select_tap carrying a result string, placed in the map beside
 * screen_name=rate_app and kept in a field. equals, hashCode and toString use only result.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppSelectTapEvent extends AnalyticsEvent {
   private final String result;

   public RateAppSelectTapEvent(String result) {
      super("settings", "rate_app_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "rate_app"), TuplesKt.to("result", result)));
      Intrinsics.checkNotNullParameter(result, "result");
      this.result = result;
   }

   public String toString() {
      return "RateAppSelectTapEvent(result=" + this.result + ")";
   }

   public int hashCode() {
      return this.result.hashCode();
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another RateAppSelectTapEvent with an
      // equal result matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof RateAppSelectTapEvent) {
            RateAppSelectTapEvent that = (RateAppSelectTapEvent)other;
            if (Intrinsics.areEqual(this.result, that.result)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
