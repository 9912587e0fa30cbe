/*
 * A parameterless view event for the feedback screen, sent once as "send_feedback_view" with
 * screen_name "feedback_app".
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;

public final class SendFeedbackViewEvent extends AnalyticsEvent {
    /**
     * The private constructor makes this the only instance, shared by every caller.
     */
    public static final SendFeedbackViewEvent instance = new SendFeedbackViewEvent();

    private SendFeedbackViewEvent() {
        super("programs", "send_feedback_view", checked());
    }

    private static Map<String, Object> checked() {

        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "feedback_app"));
    }
}
