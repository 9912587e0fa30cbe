package app.registration;

import analytics.Analytics;

import onboarding.events.SuccessSignUpScreenViewEvent;

import wm.k_2;

public final class RegistrationAnalytics {
    private final Analytics analytics;

    public RegistrationAnalytics(final Analytics analytics) {
        k_2.g(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * Logs the shared SuccessSignUpScreenViewEvent instance, one event per call.
     */
    public final void trackCongratsShown() {
        this.analytics.logEvent2(SuccessSignUpScreenViewEvent.INSTANCE);
    }
}
