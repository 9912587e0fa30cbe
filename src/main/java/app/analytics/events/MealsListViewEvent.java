/*
 * Holds one shared analytics event for the meals list view, with a single screen-name parameter
 * and no per-instance data. Both public static fields point at the object built once in the static
 * block.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class MealsListViewEvent extends AnalyticsEvent {
    public static final MealsListViewEvent instance;
    // The same event under the name the trackers use.
    public static final MealsListViewEvent INSTANCE;

    /**
     * Private, so the static block is the only place an instance is made.
     */
    private MealsListViewEvent() {
        super(
                "meal_plan",
                "meals_list_view",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "meals_list")
                )
        );
    }

    static {
        MealsListViewEvent event = new MealsListViewEvent();
        instance = event;
        INSTANCE = event;
    }
}
