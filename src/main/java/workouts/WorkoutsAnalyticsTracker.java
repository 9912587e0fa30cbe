/*
 * Turns program open and close calls from WorkoutsPresenter into analytics event objects carrying
 * the program name, and forwards each one to Analytics.logEvent2.
 */
package workouts;

import analytics.Analytics;

import app.analytics.events2.WorkoutsListCloseTapEvent;
import app.analytics.events2.WorkoutsListViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutsAnalyticsTracker {
    private final Analytics analytics;

    public WorkoutsAnalyticsTracker(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void logProgramOpened(String programName) {
        // A null program name throws here, before any event is built or logged.
        Intrinsics.checkNotNullParameter(programName, "programName");
        this.analytics.logEvent2(new WorkoutsListCloseTapEvent(programName));
    }

    public final void logProgramClosed(String programName) {
        Intrinsics.checkNotNullParameter(programName, "programName");
        this.analytics.logEvent2(new WorkoutsListViewEvent(programName));
    }
}
