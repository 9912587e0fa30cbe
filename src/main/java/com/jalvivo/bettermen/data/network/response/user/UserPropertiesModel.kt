package com.jalvivo.bettermen.data.network.response.user

import hk.c_2

/**
 * Only id, menuTypeId, both passed flags and updatedAt are non-null. initialWeight and updatedAt
 * are var, so they can be reassigned after construction.
 */
data class UserPropertiesModel(
    @field:c_2("id") val id: Long,
    @field:c_2("weight") val weight: Double?,
    @field:c_2("height") val height: Double?,
    @field:c_2("target_weight") val targetWeight: Double?,
    @field:c_2("initial_weight") var initialWeight: Double?,
    @field:c_2("menu_type_id") val menuTypeId: Int,
    @field:c_2("activity_statistic_sync_date") val activityStatisticSyncDate: String?,
    @field:c_2("birthday") val birthday: String?,
    @field:c_2("physically_activity") val physicallyActivity: Int?,
    @field:c_2("problem_areas") val problemAreas: List<Int>?,
    @field:c_2("onboarding_passed") val isOnboardingPassed: Boolean,
    @field:c_2("demo_workout_passed") val isDemoWorkoutPassed: Boolean,
    @field:c_2("goal") val goal: Int?,
    @field:c_2("place") val place: Int?,
    @field:c_2("updated_at") var updatedAt: Long
)
