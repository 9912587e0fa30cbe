/*
 * Shared analytics event for showing the rate app screen, category "profile", screen name
 * "rate_app"; the private constructor keeps instance the only object.
 */
package app.analytics.event;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class RateAppViewEvent extends AnalyticsEvent {

    public static final RateAppViewEvent instance = new RateAppViewEvent();

    private RateAppViewEvent() {
        super("profile", "rate_app_view", MapsKt.mapOf(TuplesKt.to("screen_name", "rate_app")));
    }
}
