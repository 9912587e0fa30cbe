package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;

/**
 * Logs "demo_finish_view" under "programs" with the demo workout's id; screen_name is always
 * "demo_finish".
 */
public final class DemoFinishViewEvent extends AnalyticsEvent {

    public DemoFinishViewEvent(long workoutId) {
        super("programs", "demo_finish_view", kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "demo_finish"), TuplesKt.to("workout_id", String.valueOf(workoutId))));
    }
}
