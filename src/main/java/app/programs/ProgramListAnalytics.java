package app.programs;

import analytics.Analytics;

import app.analytics.events2.ProgramsListViewEvent;

import wm.k_2;

/**
 * Sends the program list screen-view event through Analytics.
 */
public final class ProgramListAnalytics {

    private final Analytics analytics;

    public ProgramListAnalytics(Analytics analytics) {
        k_2.g(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void logScreenOpened() {
        analytics.logEvent2(ProgramsListViewEvent.INSTANCE);
    }
}
