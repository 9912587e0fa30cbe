/*
 * Shared rate_app_view event in the programs group, with only screen_name rate_app; the private
 * constructor makes INSTANCE the only instance.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RateAppViewEvent extends AnalyticsEvent {
    public static final RateAppViewEvent INSTANCE = new RateAppViewEvent();

    private RateAppViewEvent() {
        super("programs", "rate_app_view", MapsKt.mapOf(TuplesKt.to("screen_name", "rate_app")));
    }
}
