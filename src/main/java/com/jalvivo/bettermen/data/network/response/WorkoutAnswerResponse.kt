package com.jalvivo.bettermen.data.network.response

import hk.c_2

/**
 * createdAt defaults to null, so an instance may be built without a timestamp.
 */
data class WorkoutAnswerResponse(
    @c_2("id") val id: Long,
    @c_2("workout_id") val workoutId: Long,
    @c_2("answer_id") val answerId: Long,
    @c_2("created_at") val createdAt: Long? = null
)
