/*
 * Shared general_feedback_view event of the programs group, with only screen_name set; the private
 * constructor makes INSTANCE the sole instance.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GeneralFeedbackViewEvent extends AnalyticsEvent {
    public static final GeneralFeedbackViewEvent INSTANCE = new GeneralFeedbackViewEvent();

    private GeneralFeedbackViewEvent() {
        super("programs", "general_feedback_view", MapsKt.mapOf(TuplesKt.to("screen_name", "general_feedback")));
    }
}
