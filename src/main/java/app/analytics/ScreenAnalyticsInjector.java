/*
 * Puts the given ScreenSourceTracker into the dialog's presenter field, replacing any earlier one.
 */
package app.analytics;

public final class ScreenAnalyticsInjector {

    public static void injectAnalytics(ThankYouDialog dialog, ScreenSourceTracker presenter) {
        dialog.presenter = presenter;
    }

}
