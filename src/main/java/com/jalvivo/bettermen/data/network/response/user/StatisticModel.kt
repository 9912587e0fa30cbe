/*
 * The user's activity totals. elapsedTime arrives as a string, while the other three values are
 * integers.
 */
package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

data class StatisticModel(
    @field:SerializedName("used_days") val usedDays: Int,
    @field:SerializedName("calories_burned") val caloriesBurned: Int,
    @field:SerializedName("finished_workouts") val finishedWorkouts: Int,
    @field:SerializedName("elapsed_time") val elapsedTime: String
)
