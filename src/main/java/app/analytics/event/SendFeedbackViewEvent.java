/*
 * Shared analytics event for showing the send feedback screen, with screen name "feedback_app";
 * instance is the one object, built once when the class loads.
 */
package app.analytics.event;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class SendFeedbackViewEvent extends AnalyticsEvent {

    public static final SendFeedbackViewEvent instance = new SendFeedbackViewEvent();

    private SendFeedbackViewEvent() {
        super("profile", "send_feedback_view", MapsKt.mapOf(TuplesKt.to("screen_name", "feedback_app")));
    }
}
