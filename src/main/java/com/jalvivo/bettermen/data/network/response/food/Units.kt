/*
 * Gson maps an ingredient's units object, a description paired with a Long id.
 */
package com.jalvivo.bettermen.data.network.response.food

import com.google.gson.annotations.SerializedName

data class Units(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Long
)
