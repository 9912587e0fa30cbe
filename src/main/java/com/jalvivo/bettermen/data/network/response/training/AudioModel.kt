/*
 * Title and link of an exercise audio track, as decoded by Gson.
 */
package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

data class AudioModel(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("link") val link: String
)
