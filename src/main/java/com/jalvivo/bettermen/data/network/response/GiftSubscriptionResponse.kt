/*
 * Gson maps the snake_case JSON keys onto these Int ids, and only giftSubscriptionId is nullable,
 * so it can hold a null.
 */
package com.jalvivo.bettermen.data.network.response

import com.google.gson.annotations.SerializedName

data class GiftSubscriptionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("invited_user_id") val invitedUserId: Int,
    @SerializedName("gift_subscription_id") val giftSubscriptionId: Int?
)
