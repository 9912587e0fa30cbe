package com.jalvivo.bettermen.data.network.response.training

import hk.c_2

/**
 * workoutsCount is its own field and is not computed from the workouts list. color is kept as
 * text.
 */
data class ProgramModel(
    @field:c_2("id") val id: Long,
    @field:c_2("title") val title: String,
    @field:c_2("description") val description: String,
    @field:c_2("image") val image: String?,
    @field:c_2("workouts_count") val workoutsCount: Int,
    @field:c_2("duration") val duration: Long,
    @field:c_2("color") val color: String,
    @field:c_2("order") val order: Int,
    @field:c_2("workouts") val workouts: List<WorkoutModel>
)
