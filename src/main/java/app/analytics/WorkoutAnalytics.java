package app.analytics;

import analytics.Analytics;

import app.analytics.events2.DemoCardViewEvent;
import app.analytics.events2.DemoFinishViewEvent;
import app.analytics.events2.DemoTapEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics of the demo workout card in the workouts list: the card shown, then its start or
 * skip tap, each with the program's title.
 */
public final class WorkoutAnalytics {
    private final Analytics analytics;

    public WorkoutAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void trackWorkoutLoaded(String program) {
        this.analytics.logEvent2(new DemoCardViewEvent(program));
    }

    public final void trackDemoStarted(String program) {
        this.analytics.logEvent2(new DemoTapEvent(program, "start"));
    }

    public final void trackClose(String program) {
        this.analytics.logEvent2(new DemoTapEvent(program, "skip"));
    }

    /**
     * The demo workout's finish screen is shown.
     */
    public final void trackWorkoutFinished(long workoutId) {
        this.analytics.logEvent2(new DemoFinishViewEvent(workoutId));
    }
}
