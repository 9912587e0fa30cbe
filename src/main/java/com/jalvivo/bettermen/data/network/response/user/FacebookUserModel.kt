/*
 * The Facebook profile data of a user. clientId is the only field typed non-null, so name, photo
 * and email may be missing.
 */
package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

data class FacebookUserModel(
    @field:SerializedName("client_id") val clientId: String,
    @field:SerializedName("first_name") val firstName: String?,
    @field:SerializedName("last_name") val lastName: String?,
    @field:SerializedName("photo_url") val photoUrl: String?,
    @field:SerializedName("email") val email: String?
)
