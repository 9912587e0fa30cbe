package com.jalvivo.bettermen.data.network.response.user

import hk.c_2

/**
 * Only facebookUser and emailUser are nullable; every other part must always be present in the
 * response.
 */
data class UserModel(
    @field:c_2("device") val device: DeviceModel,
    @field:c_2("properties") val userProperties: UserPropertiesModel,
    @field:c_2("statistic") val statistic: StatisticModel,
    @field:c_2("subscription") val subscription: SubscriptionModel,
    @field:c_2("gift_subscription") val giftSubscription: GiftSubscriptionModel,
    @field:c_2("facebook") val facebookUser: FacebookUserModel?,
    @field:c_2("emailUser") val emailUser: EmailUserModel?
)
