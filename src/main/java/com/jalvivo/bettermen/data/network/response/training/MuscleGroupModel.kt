/*
 * Muscle group with its id and name, decoded by Gson for exercises.
 */
package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

data class MuscleGroupModel(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String
)
