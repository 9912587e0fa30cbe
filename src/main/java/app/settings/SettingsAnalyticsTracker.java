/*
 * Sends settings-screen analytics: one screen-view event when the screen opens, and, for each
 * tapped settings element, a tap event labelled with a fixed string. All events go through
 * Analytics.logEvent2.
 */
package app.settings;

import analytics.Analytics;

import analytics3.SettingsElementTapEvent;
import analytics3.SettingsScreenViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAnalyticsTracker {
    private final Analytics analytics;

    public SettingsAnalyticsTracker(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * Logs a SettingsElementTapEvent, not a screen view, with the given label. Changing a label
     * string here changes the data that analytics receives.
     */
    private final void trackScreen(String str) {
        this.analytics.logEvent2(new SettingsElementTapEvent(str));
    }

    public final void trackBillingTerms() {
        trackScreen("billing terms");
    }

    public final void trackContactUs() {
        trackScreen("contact us");
    }

    public final void trackLeaveFeedback() {
        trackScreen("leave feedback");
    }

    public final void trackManagePersonalData() {
        trackScreen("manage personal data");
    }

    public final void trackPrivacyPolicy() {
        trackScreen("privacy policy");
    }

    public final void trackSettingsOpened() {
        this.analytics.logEvent2(SettingsScreenViewEvent.INSTANCE);
    }

    public final void trackSubscriptions() {
        trackScreen("subscriptions");
    }

    public final void trackTerms() {
        trackScreen("terms");
    }
}
