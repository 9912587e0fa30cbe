/*
 * Parameterless "send_feedback_view" analytics event whose only parameter is the screen name
 * "feedback_app". It is reached through INSTANCE.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class SendFeedbackViewEvent extends AnalyticsEvent {
    public static final SendFeedbackViewEvent INSTANCE = new SendFeedbackViewEvent();

    private SendFeedbackViewEvent() {
        super(
                "settings",
                "send_feedback_view",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "feedback_app")
                )
        );
    }
}
