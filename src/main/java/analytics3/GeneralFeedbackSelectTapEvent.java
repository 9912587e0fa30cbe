/*
 * Analytics event general_feedback_select_tap, built per call from a result string. The string
 * goes into the parameter map next to screen_name=general_feedback and is also kept in a field.
 * equals, hashCode and toString look only at that field, so two events with the same result are
 * equal and hash alike.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralFeedbackSelectTapEvent extends AnalyticsEvent {
   private final String result;

   public GeneralFeedbackSelectTapEvent(String result) {
      super("settings", "general_feedback_select_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "general_feedback"), TuplesKt.to("result", result)));
      Intrinsics.checkNotNullParameter(result, "result");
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
