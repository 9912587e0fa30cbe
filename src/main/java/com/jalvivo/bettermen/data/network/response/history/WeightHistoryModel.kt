package com.jalvivo.bettermen.data.network.response.history

import hk.c_2

/**
 * The weight arrives as text in value, so parse it before doing arithmetic; updatedAt is a Long.
 */
data class WeightHistoryModel(
    @field:c_2("id") val id: Int,
    @field:c_2("date") val date: String,
    @field:c_2("value") val value: String,
    @field:c_2("updated_at") val updatedAt: Long
)
