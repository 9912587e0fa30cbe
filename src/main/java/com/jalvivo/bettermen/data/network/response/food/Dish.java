package com.jalvivo.bettermen.data.network.response.food;

import c.e.b.J;
import c.e.b.a.c_2;
import c.e.b.q;

import java.util.List;

/**
 * The annotation strings below must equal the keys AutoValue_Dish.GsonTypeAdapter writes and
 * switches on. Change them together, or that field is lost on reading.
 */
public abstract class Dish {

    @c_2("id")
    public abstract Long id();

	@c_2("name")
	public abstract String name();

	@c_2("image")
	public abstract String image();

	@c_2("recipe")
	public abstract List<String> recipe();

	@c_2("ingredients")
	public abstract List<IngredientsItem> ingredients();

	@c_2("meal_time")
	public abstract MealTime mealTime();

	@c_2("menu_type")
	public abstract MenuType menuType();

	/**
	 * Each call returns a new adapter, and the per-type adapters it caches belong to that instance
	 * only.
	 */
	public static J<Dish> typeAdapter(q gson) {
		return new AutoValue_Dish.GsonTypeAdapter(gson);
	}

	public static Builder builder() {
		return new $AutoValue_Dish.Builder();
	}

	public abstract static class Builder {

        public abstract Builder id(Long id);

		public abstract Builder name(String name);

		public abstract Builder image(String image);

		public abstract Builder recipe(List<String> recipe);

		public abstract Builder ingredients(List<IngredientsItem> ingredients);

		public abstract Builder mealTime(MealTime mealTime);

		public abstract Builder menuType(MenuType menuType);

		public abstract Dish build();

	}

}
