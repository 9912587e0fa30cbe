/*
 * Declares the Dish value type: seven abstract accessors, a Gson adapter factory and an abstract
 * Builder whose implementation comes from $AutoValue_Dish.
 */
package com.jalvivo.bettermen.data.network.response.food;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import java.util.List;

public abstract class Dish {

    /**
     * The adapter in AutoValue_Dish hardcodes these same JSON keys instead of reading the
     * annotations, so changing a key here alone does not change its output.
     */
    @SerializedName("id")
    public abstract Long id();

	@SerializedName("name")
	public abstract String name();

	@SerializedName("image")
	public abstract String image();

	@SerializedName("recipe")
	public abstract List<String> recipe();

	@SerializedName("ingredients")
	public abstract List<IngredientsItem> ingredients();

	@SerializedName("meal_time")
	public abstract MealTime mealTime();

	@SerializedName("menu_type")
	public abstract MenuType menuType();

	/**
	 * Each call creates a new adapter bound to gson, with its component adapter caches empty.
	 */
	public static TypeAdapter<Dish> typeAdapter(Gson gson) {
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
