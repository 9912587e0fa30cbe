/*
 * Holds one fitness activity for a Gson request body, with snake_case JSON keys and optional
 * calories.
 */
package com.jalvivo.bettermen.data.network.request.fit

import com.google.gson.annotations.SerializedName

data class FitnessActivity(
    @SerializedName("type") val type: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("calories") val calories: Float? = null
)
