/*
 * Holds a user's body, goal and onboarding fields as Gson reads them; snake_case JSON keys map to
 * camelCase properties through SerializedName.
 */
package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

/**
 * Only initialWeight and updatedAt are var, so they are the only fields that can be reassigned
 * after parsing.
 */
data class UserPropertiesModel(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("weight") val weight: Double?,
    @field:SerializedName("height") val height: Double?,
    @field:SerializedName("target_weight") val targetWeight: Double?,
    @field:SerializedName("initial_weight") var initialWeight: Double?,
    @field:SerializedName("menu_type_id") val menuTypeId: Int,
    @field:SerializedName("activity_statistic_sync_date") val activityStatisticSyncDate: String?,
    @field:SerializedName("birthday") val birthday: String?,
    @field:SerializedName("physically_activity") val physicallyActivity: Int?,
    @field:SerializedName("problem_areas") val problemAreas: List<Int>?,
    @field:SerializedName("onboarding_passed") val isOnboardingPassed: Boolean,
    @field:SerializedName("demo_workout_passed") val isDemoWorkoutPassed: Boolean,
    @field:SerializedName("goal") val goal: Int?,
    @field:SerializedName("place") val place: Int?,
    @field:SerializedName("updated_at") var updatedAt: Long
)
