/*
 * One finished workout decoded by Gson, listed in a program's progress and linked back to its
 * workout by id.
 */
package com.jalvivo.bettermen.data.network.response.progress

import com.google.gson.annotations.SerializedName

data class FinishedWorkoutModel(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("workout_id") val workoutId: Long,
    @field:SerializedName("rate") val rate: Int,
    @field:SerializedName("duration") val duration: String,
    @field:SerializedName("created_at") val createdAt: Int
)
