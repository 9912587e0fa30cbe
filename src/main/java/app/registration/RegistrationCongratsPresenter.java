/*
 * Backs the registration congrats screen: showCongrats asks the bound view to display the message,
 * and onCongratsShown logs the screen view through RegistrationAnalytics.
 */
package app.registration;

import app.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationCongratsPresenter extends BasePresenter<CongratsView> {
    private final RegistrationAnalytics analytics;

    public RegistrationCongratsPresenter(final RegistrationAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void showCongrats() {
        CongratsView view = this.getView();
        // When getView returns null the request is dropped, not queued.
        if (view != null) {
            view.displayCongrats();
        }

    }

    public final void onCongratsShown() {
        this.analytics.trackCongratsShown();
    }
}
