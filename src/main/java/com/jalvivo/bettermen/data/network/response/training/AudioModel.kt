package com.jalvivo.bettermen.data.network.response.training

import hk.c_2

/**
 * Optional on an exercise, but when present both title and link are non-null.
 */
data class AudioModel(
    @field:c_2("title") val title: String,
    @field:c_2("link") val link: String
)
