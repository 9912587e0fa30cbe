package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

/**
 * subscribed: the user has ever subscribed; active: the subscription is in force until expire.
 */
data class SubscriptionModel(
    @field:SerializedName("subscribed") val subscribed: Boolean,
    @field:SerializedName("active") val active: Boolean,
    @field:SerializedName("expire") val expire: Long?
)
