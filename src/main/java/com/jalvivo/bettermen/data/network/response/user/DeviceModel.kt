package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

/**
 * The device the user signed in on; authKey is the key the app sends with every later call.
 */
data class DeviceModel(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("user_id") val userId: Long,
    @field:SerializedName("auth_key") val authKey: String,
    @field:SerializedName("app_version") val appVersion: String?,
    @field:SerializedName("time_zone") val timeZone: String?,
    @field:SerializedName("hardware_id") val hardwareId: String?,
    @field:SerializedName("adv_id") val advId: String?,
    @field:SerializedName("maximus_id") val maximusId: Long,
    @field:SerializedName("device_type") val deviceType: Int,
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("created_at") val createdAt: Long,
    @field:SerializedName("updated_at") val updatedAt: Long
)
