package app.food.menu;

import app.mapper.MenuMapper;
import meals.MealAnalytics;

// Sets the injected dependencies of FoodMenuFragment.
public class FoodMenuFragmentInjector {
	/**
	 * Writes straight into the fragment's public field; getFoodMapper returns whatever was set
	 * here.
	 */
	public static void setFoodMapper(FoodMenuFragment injectee, MenuMapper foodMapper) {
		injectee.foodMapper = foodMapper;
	}
	public static void setFoodAnalytics(FoodMenuFragment injectee, MealAnalytics foodAnalytics) {
		injectee.foodAnalytics = foodAnalytics;
	}
}
