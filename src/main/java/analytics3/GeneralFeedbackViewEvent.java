package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class GeneralFeedbackViewEvent extends AnalyticsEvent {
   public static final GeneralFeedbackViewEvent instance = new GeneralFeedbackViewEvent();

   private GeneralFeedbackViewEvent() {
      // Parameterless event, so one shared instance serves every instance needed here.
      super("settings", "general_feedback_view", c0_2.b(t_2.a("screen_name", "general_feedback")));
   }
}
