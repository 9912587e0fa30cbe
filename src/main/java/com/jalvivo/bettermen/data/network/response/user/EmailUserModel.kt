/*
 * A user registered by email. First and last name may be absent, while email is typed non-null.
 */
package com.jalvivo.bettermen.data.network.response.user

import com.google.gson.annotations.SerializedName

data class EmailUserModel(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("first_name") val firstName: String?,
    @field:SerializedName("last_name") val lastName: String?,
    @field:SerializedName("email") val email: String
)
