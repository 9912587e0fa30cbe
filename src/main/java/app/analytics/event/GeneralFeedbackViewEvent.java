/*
 * Shared analytics event for showing the general feedback screen, category "profile", carrying
 * only the screen name; the private constructor keeps instance the only object.
 */
package app.analytics.event;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class GeneralFeedbackViewEvent extends AnalyticsEvent {

    public static final GeneralFeedbackViewEvent instance = new GeneralFeedbackViewEvent();
    private GeneralFeedbackViewEvent() {
        super("profile", "general_feedback_view", MapsKt.mapOf(TuplesKt.to("screen_name", "general_feedback")));
    }
}
