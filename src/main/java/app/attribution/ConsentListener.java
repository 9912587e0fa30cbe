package app.attribution;

import tracking.AnalyticsController;

/**
 * Hears the user's consent to tracking. Enabling tracking is a grant, disabling a denial.
 */
public interface ConsentListener extends AnalyticsController {
    void onConsentDenied();

    void onConsentGranted();

    @Override
    default void enableTracking() {
        onConsentGranted();
    }

    @Override
    default void disableTracking() {
        onConsentDenied();
    }
}
