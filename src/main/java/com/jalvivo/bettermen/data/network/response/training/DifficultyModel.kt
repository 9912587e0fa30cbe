package com.jalvivo.bettermen.data.network.response.training

import hk.c_2

/**
 * Required on every exercise, unlike the nullable muscle group.
 */
data class DifficultyModel(
    @field:c_2("id") val id: Int,
    @field:c_2("name") val name: String
)
