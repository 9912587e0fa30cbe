package com.jalvivo.bettermen.data.network.response

import hk.c_2

/**
 * giftSubscriptionId is the only nullable field, so callers must handle null.
 */
data class GiftSubscriptionResponse(
    @c_2("id") val id: Int,
    @c_2("user_id") val userId: Int,
    @c_2("invited_user_id") val invitedUserId: Int,
    @c_2("gift_subscription_id") val giftSubscriptionId: Int?
)
