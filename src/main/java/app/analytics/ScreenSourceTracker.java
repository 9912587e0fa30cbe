/*
 * Routes rating-prompt view, close, negative and positive actions to the ScreenEventTracker method
 * for the given FeedbackOrigin. Each public method switches over SETTINGS, WORKOUT and PROFILE and
 * makes exactly one tracker call.
 */
package app.analytics;

import app.base.BasePresenter;

import app.feedback2.FeedbackOrigin;

public final class ScreenSourceTracker extends BasePresenter<Object> {

    private final ScreenEventTracker events;

    public ScreenSourceTracker(ScreenEventTracker analytics) {
        this.events = analytics;
    }

    public void trackClose(FeedbackOrigin screenSource) {
        // This switch has no default, so an origin outside these three cases records nothing, and
        // a null origin throws NullPointerException; the other three methods behave the same way.
        switch (screenSource) {
            case SETTINGS -> events.trackCloseSettings();
            case WORKOUT -> events.trackCloseWorkout();
            case PROFILE -> events.trackCloseProfile();
        }
    }

    public void trackView(FeedbackOrigin screenSource) {
        switch (screenSource) {
            case SETTINGS -> events.trackSettingsView();
            case WORKOUT -> events.trackWorkoutView();
            case PROFILE -> events.trackProfileView();
        }
    }

    public void trackNegative(FeedbackOrigin screenSource) {
        switch (screenSource) {
            case SETTINGS -> events.trackNegativeSettings();
            case WORKOUT -> events.trackNegativeWorkout();
            case PROFILE -> events.trackNegativeProfile();
        }
    }

    public void trackPositive(FeedbackOrigin screenSource) {
        switch (screenSource) {
            case SETTINGS -> events.trackPositiveSettings();
            case WORKOUT -> events.trackPositiveWorkout();
            case PROFILE -> events.trackPositiveProfile();
        }
    }
}
