package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Feedback choice event on the "general_feedback" screen. Only result varies, so equals and
 * hashCode use it alone.
 */
public final class GeneralFeedbackSelectTapEvent extends AnalyticsEvent {
   private final String result;

   public GeneralFeedbackSelectTapEvent(String result) {
      super("settings", "general_feedback_select_tap", c0_2.f(t_2.a("screen_name", "general_feedback"), t_2.a("result", result)));
      k_2.g(result, "result");
      this.result = result;
   }

   public String toString() {
      return "GeneralFeedbackSelectTapEvent(result=" + this.result + ")";
   }

   public int hashCode() {
      return this.result.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GeneralFeedbackSelectTapEvent) {
            GeneralFeedbackSelectTapEvent that = (GeneralFeedbackSelectTapEvent)other;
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
