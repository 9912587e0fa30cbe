package analytics3;

import analytics2.AnalyticsEvent;

import lm.TuplesKt;

import mm.MapsKt;

/**
 * Carries no per-view data; the private constructor leaves INSTANCE as the only instance.
 */
public final class SendFeedbackViewEvent extends AnalyticsEvent {
    public static final SendFeedbackViewEvent INSTANCE = new SendFeedbackViewEvent();

    private SendFeedbackViewEvent() {
        super(
                "settings",
                "send_feedback_view",
                MapsKt.b(
                        TuplesKt.a("screen_name", "feedback_app")
                )
        );
    }
}
