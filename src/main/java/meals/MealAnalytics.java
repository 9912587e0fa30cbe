/*
 * Turns meal actions into analytics events: each method builds one event and hands it to the
 * injected Analytics through logEvent2, and nothing is kept between calls.
 */
package meals;

import analytics.Analytics;

import app.analytics.events.DishRecipeCloseTapEvent;
import app.analytics.events.DishRecipeViewEvent;
import app.analytics.events.MealsListViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MealAnalytics {
    private final Analytics analytics;

    public MealAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * Sends a DishRecipeCloseTapEvent carrying mealTime and dishName; a null argument fails the
     * check before anything is logged.
     */
    public final void logMealAdded(String mealTime, String dishName) {
        Intrinsics.checkNotNullParameter(mealTime, "mealTime");
        Intrinsics.checkNotNullParameter(dishName, "dishName");
        analytics.logEvent2(new DishRecipeCloseTapEvent(mealTime, dishName));
    }

    public final void logMealUpdated(String mealTime, String dishName) {
        Intrinsics.checkNotNullParameter(mealTime, "mealTime");
        Intrinsics.checkNotNullParameter(dishName, "dishName");
        analytics.logEvent2(new DishRecipeViewEvent(mealTime, dishName));
    }

    public final void trackMealSkipped() {
        // Logs the shared MealsListViewEvent singleton, so no event object is built per call.
        analytics.logEvent2(MealsListViewEvent.INSTANCE);
    }
}
