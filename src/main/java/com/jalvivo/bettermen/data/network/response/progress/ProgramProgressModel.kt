/*
 * Groups the finished workouts of one program, decoded by Gson from a nested JSON array.
 */
package com.jalvivo.bettermen.data.network.response.progress

import com.google.gson.annotations.SerializedName

data class ProgramProgressModel(
    @field:SerializedName("program_id") val programId: Long,
    @field:SerializedName("workouts") val workouts: List<FinishedWorkoutModel>
)
