/*
 * Gson maps the snake_case JSON keys onto these fields, and only createdAt is nullable, so it
 * alone can hold a missing timestamp.
 */
package com.jalvivo.bettermen.data.network.response

import com.google.gson.annotations.SerializedName

data class WorkoutAnswerResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("workout_id") val workoutId: Long,
    @SerializedName("answer_id") val answerId: Long,
    @SerializedName("created_at") val createdAt: Long? = null
)
