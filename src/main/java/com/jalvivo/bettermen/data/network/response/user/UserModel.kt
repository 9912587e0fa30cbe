/*
 * Holds one user response as Gson reads it, splitting the JSON object into nested models whose
 * fields are each bound by their JSON key.
 */
package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

/**
 * Only the facebook and emailUser parts are nullable, so either one may be missing from a
 * response.
 */
data class UserModel(
    @field:SerializedName("device") val device: DeviceModel,
    @field:SerializedName("properties") val userProperties: UserPropertiesModel,
    @field:SerializedName("statistic") val statistic: StatisticModel,
    @field:SerializedName("subscription") val subscription: SubscriptionModel,
    @field:SerializedName("gift_subscription") val giftSubscription: GiftSubscriptionModel,
    @field:SerializedName("facebook") val facebookUser: FacebookUserModel?,
    @field:SerializedName("emailUser") val emailUser: EmailUserModel?
)
