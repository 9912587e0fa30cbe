package com.jalvivo.bettermen.data.network.response.progress

import hk.c_2

/**
 * Groups finished workouts under one program; each entry points to its workout through workoutId.
 */
data class ProgramProgressModel(
    @field:c_2("program_id") val programId: Long,
    @field:c_2("workouts") val workouts: List<FinishedWorkoutModel>
)
