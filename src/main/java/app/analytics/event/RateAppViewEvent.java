package app.analytics.event;

import analytics2.AnalyticsEvent;
import tuples.Tuples;

import collections.Maps;

public final class RateAppViewEvent extends AnalyticsEvent {

    /**
     * One shared instance, since nothing varies between uses of this event.
     */
    public static final RateAppViewEvent instance = new RateAppViewEvent();

    private RateAppViewEvent() {
        super("profile", "rate_app_view", Maps.singletonMapOf(Tuples.to("screen_name", "rate_app")));
    }
}
