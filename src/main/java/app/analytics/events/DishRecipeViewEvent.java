/*
 * Builds the analytics event sent when a dish recipe is viewed, tagged with its meal time and dish
 * name. The superclass gets "meal_plan", the event name and a map whose screen name is fixed to
 * "dish_recipe". The two stored strings drive value equality, hashing and the printed form.
 */
package app.analytics.events;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DishRecipeViewEvent extends AnalyticsEvent {
    private final String mealTime;
    private final String dishName;

    public DishRecipeViewEvent(final String mealTime, final String dishName) {
        super(
                "meal_plan",
                "dish_recipe_view",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "dish_recipe"),
                        TuplesKt.to("meal_time", mealTime),
                        TuplesKt.to("dish_name", dishName)
                )
        );
        // These checks run after super has already received the map, so a null value is only
        // caught here, by an exception that stops construction.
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
            if (!(other instanceof DishRecipeViewEvent)) {
                return false;
            } else {
                DishRecipeViewEvent that = (DishRecipeViewEvent) other;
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
        // This uses the same two fields as equals: mealTime "x" (120) and dishName "y" (121) hash
        // to 120 * 31 + 121 = 3841.
        return this.mealTime.hashCode() * 31 + this.dishName.hashCode();
    }

    @Override
    public String toString() {
        return "DishRecipeViewEvent(mealTime=" + this.mealTime + ", dishName=" + this.dishName + ")";
    }
}
