/*
 * Holds one weight entry decoded by Gson from JSON keys; the weight value is kept as text.
 */
package com.jalvivo.bettermen.data.network.response.history

import com.google.gson.annotations.SerializedName

data class WeightHistoryModel(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("date") val date: String,
    @field:SerializedName("value") val value: String,
    @field:SerializedName("updated_at") val updatedAt: Long
)
