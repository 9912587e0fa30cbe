/*
 * Builds the analytics event for a tap that closes a dish recipe screen, carrying the meal time
 * and dish name. The constructor hands the superclass a fixed "meal_plan" string, the event name
 * and a three-entry parameter map. It keeps both strings so that equals, hashCode and toString
 * work by value.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DishRecipeCloseTapEvent extends AnalyticsEvent {
    private final String mealTime;
    private final String dishName;

    /**
     * Java forces the super call first, so the map is built before the null checks run; a null
     * argument still ends in an exception thrown from the checks below.
     */
    public DishRecipeCloseTapEvent(final String mealTime, final String dishName) {
        super(
                "meal_plan",
                "dish_recipe_close_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "dish_recipe"),
                        TuplesKt.to("meal_time", mealTime),
                        TuplesKt.to("dish_name", dishName)
                )
        );
        Intrinsics.checkNotNullParameter(mealTime, "mealTime");
        Intrinsics.checkNotNullParameter(dishName, "dishName");
        this.mealTime = mealTime;
        this.dishName = dishName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof DishRecipeCloseTapEvent)) {
                return false;
            } else {
                DishRecipeCloseTapEvent that = (DishRecipeCloseTapEvent) other;
                // Meal time is compared first, and dish name only when the meal times match.
                if (!Intrinsics.areEqual(this.mealTime, that.mealTime)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.dishName, that.dishName);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The fields combine as mealTime * 31 + dishName, so "a" and "b" give 97 * 31 + 98 = 3105.
        return this.mealTime.hashCode() * 31 + this.dishName.hashCode();
    }

    @Override
    public String toString() {
        return "DishRecipeCloseTapEvent(mealTime=" + this.mealTime + ", dishName=" + this.dishName + ")";
    }
}
