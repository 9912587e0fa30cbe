/*
 * Bundles one day's fitness figures and that day's activities into a Gson request body, mapping
 * each property to a snake_case JSON key.
 */
package com.jalvivo.bettermen.data.network.request.fit

import com.google.gson.annotations.SerializedName

/**
 * Every metric may be null, and activities defaults to an empty list.
 */
data class GoogleFitDailyEntry(
    @SerializedName("date") val date: String,
    @SerializedName("spent_calories") val spentCalories: Float? = null,
    @SerializedName("step_count") val stepsCount: Int? = null,
    @SerializedName("sleep_duration") val sleepDuration: Int? = null,
    @SerializedName("eaten_calories") val eatenCalories: Float? = null,
    @SerializedName("weight") val weight: Float? = null,
    @SerializedName("walk_distance") val walkingDistance: Float? = null,
    @SerializedName("activities") val activities: List<FitnessActivity> = emptyList()
)
