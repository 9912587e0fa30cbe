/*
 * Logs feedback-prompt events through Analytics.logEvent2 in three parallel families. The One
 * methods use app.analytics.event classes, the Two methods use analytics3 and the Three methods
 * use app.analytics.events2. The negative, positive and close methods each build a new select-tap
 * event that carries "negative", "positive" or "close". The Default methods log that family's
 * shared view-event singleton.
 */
package app.rating;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class StartScreenTracker {

    private final Analytics analytics;

    public StartScreenTracker(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * A new event object is created on each call; only the label string changes between negative,
     * positive and close.
     */
    public final void trackNegativeOne() {
        analytics.logEvent2(new app.analytics.event.GeneralFeedbackSelectTapEvent("negative"));
    }

    public final void trackNegativeTwo() {
        analytics.logEvent2(new analytics3.GeneralFeedbackSelectTapEvent("negative"));
    }

    public final void trackNegativeThree() {
        analytics.logEvent2(new app.analytics.events2.GeneralFeedbackSelectTapEvent("negative"));
    }

    public final void trackPositiveOne() {
        analytics.logEvent2(new app.analytics.event.GeneralFeedbackSelectTapEvent("positive"));
    }

    public final void trackPositiveTwo() {
        analytics.logEvent2(new analytics3.GeneralFeedbackSelectTapEvent("positive"));
    }

    public final void trackPositiveThree() {
        analytics.logEvent2(new app.analytics.events2.GeneralFeedbackSelectTapEvent("positive"));
    }

    public final void trackCloseOne() {
        analytics.logEvent2(new app.analytics.event.GeneralFeedbackSelectTapEvent("close"));
    }

    public final void trackCloseTwo() {
        analytics.logEvent2(new analytics3.GeneralFeedbackSelectTapEvent("close"));
    }

    public final void trackCloseThree() {
        analytics.logEvent2(new app.analytics.events2.GeneralFeedbackSelectTapEvent("close"));
    }

    /**
     * Unlike the tap events, the view event is a single shared instance.
     */
    public final void trackDefaultOne() {
        analytics.logEvent2(app.analytics.event.GeneralFeedbackViewEvent.instance);
    }

    public final void trackDefaultTwo() {
        analytics.logEvent2(analytics3.GeneralFeedbackViewEvent.instance);
    }

    public final void trackDefaultThree() {
        analytics.logEvent2(app.analytics.events2.GeneralFeedbackViewEvent.INSTANCE);
    }

}
