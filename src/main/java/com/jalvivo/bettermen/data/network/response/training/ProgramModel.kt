/*
 * One training program decoded by Gson, with its workouts nested inline and a color kept as text.
 */
package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

/**
 * workoutsCount is read from its own key, not computed from the workouts list.
 */
data class ProgramModel(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("workouts_count") val workoutsCount: Int,
    @field:SerializedName("duration") val duration: Long,
    @field:SerializedName("color") val color: String,
    @field:SerializedName("order") val order: Int,
    @field:SerializedName("workouts") val workouts: List<WorkoutModel>
)
