/*
 * An exercise video as the server sends it: a title, a link and a size, plus every available
 * encoding in files.
 */
package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

data class VideoModel(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("link") val link: String,
    @field:SerializedName("width") val width: Int,
    @field:SerializedName("height") val height: Int,
    @field:SerializedName("files") val files: List<VideoFileModel>
)
