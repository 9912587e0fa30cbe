package com.jalvivo.bettermen.data.network.response.training

import hk.c_2

/**
 * An exercise may have no muscle group, so read muscleGroup with a null check.
 */
data class MuscleGroupModel(
    @field:c_2("id") val id: Int,
    @field:c_2("name") val name: String
)
