/*
 * Gson fills this immutable class from a JSON subscription record that holds purchase identifiers
 * together with usage totals.
 */
package com.jalvivo.bettermen.data.network.response.billing

import com.google.gson.annotations.SerializedName

/**
 * The last four JSON keys are camelCase while the others are snake_case, so each name in
 * SerializedName must match the payload exactly; elapsedTime arrives as a string, not a number.
 */
data class SubscriptionResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("subscription_id")
    val subscriptionId: String,
    @SerializedName("subscription_order_id")
    val subscriptionOrderId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("usedDays")
    val usedDays: Int,
    @SerializedName("caloriesBurned")
    val caloriesBurned: Int,
    @SerializedName("finishedWorkouts")
    val finishedWorkouts: Int,
    @SerializedName("elapsedTime")
    val elapsedTime: String
)
