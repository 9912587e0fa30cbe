/*
 * Puts a SourceAnalyticsPresenter straight into a RateAppDialog's presenter field.
 */
package app.rating;

public final class AnalyticsPresenterInjector {
    public static void injectPresenter(RateAppDialog rateAppDialog, SourceAnalyticsPresenter instance) {
        rateAppDialog.presenter = instance;
    }
}
