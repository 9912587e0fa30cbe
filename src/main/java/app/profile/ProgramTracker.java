/*
 * Turns profile settings actions into analytics events and keeps no state beyond the Analytics
 * reference. Parameter and problem-zone events carry a name taken from the object passed in. The
 * two personal-data events are shared instances that take nothing from the call. Log out and
 * closing the personal-data dialog go through trackElement with fixed labels.
 */
package app.profile;

import analytics.Analytics;

import analytics3.GdprRemoveDataEvent;
import analytics3.GdprRequestDataEvent;
import analytics3.SettingsElementTapEvent;
import analytics3.SettingsGoalSaveTapEvent;
import analytics3.SettingsGoalSelectTapEvent;
import analytics3.SettingsParamsSaveTapEvent;
import analytics3.SettingsParamsSelectTapEvent;

import kotlin.jvm.internal.Intrinsics;

import onboarding.lorrono.ProblemZone;

import onboarding3.OnboardingParam;

/**
 * Tracks the settings side of the profile: parameters, problem zones, log out and the personal-data
 * requests. Each method sends one event through Analytics.
 */
public final class ProgramTracker {
    private final Analytics analytics;

    public ProgramTracker(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * The element string is sent as is, so the fixed labels its callers pass are exactly what the
     * event reports.
     */
    private final void trackElement(String element) {
        this.analytics.logEvent2(new SettingsElementTapEvent(element));
    }

    public final void trackDialogOpened(OnboardingParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        // Only the parameter's name is sent; trackParam is the event that also carries a value.
        this.analytics.logEvent2(new SettingsParamsSelectTapEvent(param.getName()));
    }

    public final void trackParam(OnboardingParam param, String value) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(value, "value");
        this.analytics.logEvent2(new SettingsParamsSaveTapEvent(param.getName(), value));
    }

    public final void trackProblemZoneToggled(ProblemZone problemZone) {
        Intrinsics.checkNotNullParameter(problemZone, "problemZone");
        this.analytics.logEvent2(new SettingsGoalSelectTapEvent(problemZone.getAnalyticsName()));
    }

    public final void trackLorroNoSaved(String zones) {
        Intrinsics.checkNotNullParameter(zones, "zones");
        // zones is passed through unchanged, so the caller decides how several zones are joined
        // into one string.
        this.analytics.logEvent2(new SettingsGoalSaveTapEvent(zones));
    }

    public final void trackLogOut() {
        trackElement("log out");
    }

    /** The removal flow starts. */
    public final void trackFetchUser() {
        this.analytics.logEvent2(GdprRemoveDataEvent.instance);
    }

    /** The data request is confirmed. */
    public final void trackClick() {
        this.analytics.logEvent2(GdprRequestDataEvent.instance);
    }

    /** The removal's last dialog is closed. */
    public final void trackClose() {
        trackElement("close personal data");
    }
}
