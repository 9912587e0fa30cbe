/*
 * Logs the sign-up success screen-view event each time trackCongratsShown is called, keeping no
 * state beyond the analytics instance.
 */
package app.registration;

import analytics.Analytics;

import onboarding.events.SuccessSignUpScreenViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationAnalytics {
    private final Analytics analytics;

    public RegistrationAnalytics(final Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void trackCongratsShown() {
        this.analytics.logEvent2(SuccessSignUpScreenViewEvent.INSTANCE);
    }
}
