package com.jalvivo.bettermen.data.network.response.progress

import hk.c_2

/**
 * duration is text, not a number, and createdAt is an Int rather than a Long.
 */
data class FinishedWorkoutModel(
    @field:c_2("id") val id: Long,
    @field:c_2("workout_id") val workoutId: Long,
    @field:c_2("rate") val rate: Int,
    @field:c_2("duration") val duration: String,
    @field:c_2("created_at") val createdAt: Int
)
