/*
 * Turns each pairing of rating-prompt action and screen into one analytics event sent through a
 * shared Analytics instance. Taps become a RateAppSelectTapEvent carrying "negative", "positive"
 * or "close", and views send a ready-made RateAppViewEvent singleton. The screen is expressed only
 * by which package's event class is built, so profile, settings and workout events stay separate
 * types.
 */
package app.analytics;

import analytics.Analytics;


public final class ScreenEventTracker {

    private final Analytics analytics;

    public ScreenEventTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public void trackNegativeProfile() {
        // Profile events use app.analytics.event classes, settings use analytics3 and workout uses
        // app.analytics.events2; swapping a package moves the event to another screen's stream.
        analytics.trackEvent(new app.analytics.event.RateAppSelectTapEvent("negative"));
    }

    public void trackNegativeSettings() {
        analytics.trackEvent(new analytics3.RateAppSelectTapEvent("negative"));
    }

    public void trackNegativeWorkout() {
        analytics.trackEvent(new app.analytics.events2.RateAppSelectTapEvent("negative"));
    }

    public void trackPositiveProfile() {
        analytics.trackEvent(new app.analytics.event.RateAppSelectTapEvent("positive"));
    }

    public void trackPositiveSettings() {
        analytics.trackEvent(new analytics3.RateAppSelectTapEvent("positive"));
    }

    public void trackPositiveWorkout() {
        analytics.trackEvent(new app.analytics.events2.RateAppSelectTapEvent("positive"));
    }

    public void trackCloseProfile() {
        analytics.trackEvent(new app.analytics.event.RateAppSelectTapEvent("close"));
    }

    public void trackCloseSettings() {
        analytics.trackEvent(new analytics3.RateAppSelectTapEvent("close"));
    }

    public void trackCloseWorkout() {
        analytics.trackEvent(new app.analytics.events2.RateAppSelectTapEvent("close"));
    }

    public void trackProfileView() {
        analytics.trackEvent(app.analytics.event.RateAppViewEvent.instance);
    }

    public void trackSettingsView() {
        analytics.trackEvent(analytics3.RateAppViewEvent.instance);
    }

    public void trackWorkoutView() {
        // The workout view singleton is reached as INSTANCE, unlike the lowercase instance field
        // of the other two packages.
        analytics.trackEvent(app.analytics.events2.RateAppViewEvent.INSTANCE);
    }
}
