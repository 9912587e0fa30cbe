/*
 * Singleton analytics event general_feedback_view: the private constructor makes instance the only
 * object, and its one parameter is screen_name=general_feedback.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GeneralFeedbackViewEvent extends AnalyticsEvent {
   public static final GeneralFeedbackViewEvent instance = new GeneralFeedbackViewEvent();

   private GeneralFeedbackViewEvent() {
      super("settings", "general_feedback_view", MapsKt.mapOf(TuplesKt.to("screen_name", "general_feedback")));
   }
}
