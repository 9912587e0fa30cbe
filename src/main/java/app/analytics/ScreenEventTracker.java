package app.analytics;

import analytics.Analytics;

import app.analytics.profile.ProfileRateAppSelectTapEvent;
import app.analytics.profile.ProfileRateAppViewEvent;
import app.analytics.settings.SettingsRateAppSelectTapEvent;
import app.analytics.settings.SettingsRateAppViewEvent;
import app.analytics.workout.WorkoutRateAppSelectTapEvent;
import app.analytics.workout.WorkoutRateAppViewEvent;

public final class ScreenEventTracker {

    private final Analytics analytics;

    public ScreenEventTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public void trackNegativeProfile() {
        analytics.trackEvent(new ProfileRateAppSelectTapEvent("negative"));
    }

    public void trackNegativeSettings() {
        analytics.trackEvent(new SettingsRateAppSelectTapEvent("negative"));
    }

    public void trackNegativeWorkout() {
        analytics.trackEvent(new WorkoutRateAppSelectTapEvent("negative"));
    }

    public void trackPositiveProfile() {
        analytics.trackEvent(new ProfileRateAppSelectTapEvent("positive"));
    }

    public void trackPositiveSettings() {
        analytics.trackEvent(new SettingsRateAppSelectTapEvent("positive"));
    }

    public void trackPositiveWorkout() {
        analytics.trackEvent(new WorkoutRateAppSelectTapEvent("positive"));
    }

    public void trackCloseProfile() {
        analytics.trackEvent(new ProfileRateAppSelectTapEvent("close"));
    }

    public void trackCloseSettings() {
        analytics.trackEvent(new SettingsRateAppSelectTapEvent("close"));
    }

    public void trackCloseWorkout() {
        analytics.trackEvent(new WorkoutRateAppSelectTapEvent("close"));
    }

    public void trackProfileView() {
        analytics.trackEvent(ProfileRateAppViewEvent.INSTANCE);
    }

    public void trackSettingsView() {
        analytics.trackEvent(SettingsRateAppViewEvent.INSTANCE);
    }

    public void trackWorkoutView() {
        analytics.trackEvent(WorkoutRateAppViewEvent.INSTANCE);
    }
}
