package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Rating choice event on the "rate_app" screen. Only result varies, so equals and hashCode use it
 * alone.
 */
public final class RateAppSelectTapEvent extends AnalyticsEvent {
   private final String result;

   public RateAppSelectTapEvent(String result) {
      super("settings", "rate_app_select_tap", c0_2.f(t_2.a("screen_name", "rate_app"), t_2.a("result", result)));
      k_2.g(result, "result");
      this.result = result;
   }

   public String toString() {
      return "RateAppSelectTapEvent(result=" + this.result + ")";
   }

   public int hashCode() {
      return this.result.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RateAppSelectTapEvent) {
            RateAppSelectTapEvent that = (RateAppSelectTapEvent)other;
            if (k_2.b(this.result, that.result)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
