/*
 * Gson builds this dish from JSON, filling the nested ingredients, meal_time and menu_type objects
 * into their own classes.
 */
package com.jalvivo.bettermen.data.network.response.food

import com.google.gson.annotations.SerializedName

/**
 * Of the seven fields, only image is declared nullable.
 */
data class DishModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("recipe")
    val recipe: List<String>,
    @SerializedName("ingredients")
    val ingredients: List<IngredientsItem>,
    @SerializedName("meal_time")
    val mealTime: MealTime,
    @SerializedName("menu_type")
    val menuType: MenuType
)
