/*
 * The user's gift subscription state. expiredAt is typed nullable, so it may be absent.
 */
package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

data class GiftSubscriptionModel(
    @field:SerializedName("invited_count") val invitedCount: Int,
    @field:SerializedName("active") val active: Boolean,
    @field:SerializedName("expired_at") val expiredAt: Long?
)
