/*
 * Gson maps the snake_case JSON keys onto these Long fields through SerializedName.
 */
package com.jalvivo.bettermen.data.network.response

import com.google.gson.annotations.SerializedName

data class FacebookResponse(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("client_id") val clientId: Long,
    @SerializedName("created_at") val createdAt: Long
)
