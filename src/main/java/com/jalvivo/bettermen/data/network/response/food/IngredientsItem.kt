/*
 * Gson maps one ingredient entry of a dish, whose amount comes as a string.
 */
package com.jalvivo.bettermen.data.network.response.food

import com.google.gson.annotations.SerializedName

/**
 * The amount is held in value, and the nested units object gives its unit.
 */
data class IngredientsItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("units")
    val units: Units,
    @SerializedName("value")
    val value: String
)
