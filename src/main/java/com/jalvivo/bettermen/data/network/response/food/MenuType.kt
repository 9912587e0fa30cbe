/*
 * Gson maps a dish's menu_type object, a description paired with an integer id.
 */
package com.jalvivo.bettermen.data.network.response.food

import com.google.gson.annotations.SerializedName

data class MenuType(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int
)
