/*
 * Sends one ProgramsListViewEvent through the injected Analytics on each logScreenOpened call; the
 * presenter's trackScreen is the caller shown here.
 */
package app.programs;

import analytics.Analytics;

import app.analytics.events2.ProgramsListViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramListAnalytics {

    private final Analytics analytics;

    public ProgramListAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void logScreenOpened() {
        analytics.logEvent2(ProgramsListViewEvent.INSTANCE);
    }
}
