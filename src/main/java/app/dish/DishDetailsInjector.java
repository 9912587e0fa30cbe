package app.dish;

import com.jalvivo.bettermen.presentation.view.food.details.DishDetailsActivity;

import meals.MealAnalytics;

public final class DishDetailsInjector {
    public static void injectPresenter(DishDetailsActivity dishDetailsActivity, MealAnalytics mealAnalytics) {
        // Sets the activity's foodAnalytics field directly, so that field must stay visible to this
        // class.
        dishDetailsActivity.foodAnalytics = mealAnalytics;
    }
}
