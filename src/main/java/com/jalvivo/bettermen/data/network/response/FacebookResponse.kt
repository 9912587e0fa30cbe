package com.jalvivo.bettermen.data.network.response

import hk.c_2

/**
 * User and client ids are Long here, unlike the Int ids in GiftSubscriptionResponse.
 */
data class FacebookResponse(
    @c_2("user_id") val userId: Long,
    @c_2("client_id") val clientId: Long,
    @c_2("created_at") val createdAt: Long
)
