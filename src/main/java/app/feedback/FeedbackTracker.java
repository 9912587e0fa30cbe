/*
 * Turns each screen and action into one analytics event sent through Analytics.logEvent2. Close
 * and send log a select-tap event built with the label "close" or "send"; view logs a shared
 * view-event instance. Four screens are covered: contact us, profile, plain feedback and workout
 * feedback. Each screen has its own event classes, told apart by package, which is why several
 * classes with the same simple name appear fully qualified.
 */
package app.feedback;

import analytics.Analytics;

import analytics3.SendContactUsSelectTapEvent;
import analytics3.SendContactUsViewEvent;
import analytics3.SendFeedbackSelectTapEvent;
import analytics3.SendFeedbackViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTracker {
    private final Analytics analytics;


    public FeedbackTracker(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void closeContactUs() {
        this.analytics.logEvent2(
                new SendContactUsSelectTapEvent("close"));
    }

    public final void closeProfileFeedback() {
        // The app.analytics.event classes serve the profile screen and the app.analytics.events2
        // classes serve the workout screen; the imported analytics3 classes serve contact us and
        // the plain feedback screen.
        this.analytics.logEvent2(new app.analytics.event.SendFeedbackSelectTapEvent("close"));
    }

    public final void closeFeedback() {
        this.analytics.logEvent2(new SendFeedbackSelectTapEvent("close"));
    }

    public final void closeWorkoutFeedback() {
        this.analytics.logEvent2(new app.analytics.events2.SendFeedbackSelectTapEvent("close"));
    }

    public final void sendContactUs() {
        this.analytics.logEvent2(new SendContactUsSelectTapEvent("send"));
    }

    public final void sendProfileFeedback() {
        this.analytics.logEvent2(new app.analytics.event.SendFeedbackSelectTapEvent("send"));
    }

    public final void sendFeedback() {
        this.analytics.logEvent2(new SendFeedbackSelectTapEvent("send"));
    }

    public final void sendWorkoutFeedback() {
        this.analytics.logEvent2(new app.analytics.events2.SendFeedbackSelectTapEvent("send"));
    }

    public final void viewContactUs() {
        this.analytics.logEvent2(SendContactUsViewEvent.INSTANCE);
    }

    public final void viewProfileFeedback() {
        this.analytics.logEvent2(app.analytics.event.SendFeedbackViewEvent.instance);
    }

    public final void viewFeedback() {
        this.analytics.logEvent2(SendFeedbackViewEvent.INSTANCE);
    }

    public final void viewWorkoutFeedback() {
        this.analytics.logEvent2(app.analytics.events2.SendFeedbackViewEvent.instance);
    }
}
