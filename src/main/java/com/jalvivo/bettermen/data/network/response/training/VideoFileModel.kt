package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

/**
 * One encoding of an exercise video.
 */
data class VideoFileModel(
    @field:SerializedName("quality") val quality: String,
    @field:SerializedName("fps") val fps: Int,
    @field:SerializedName("size") val size: Int,
    @field:SerializedName("width") val width: Int,
    @field:SerializedName("height") val height: Int,
    @field:SerializedName("link") val link: String
)
