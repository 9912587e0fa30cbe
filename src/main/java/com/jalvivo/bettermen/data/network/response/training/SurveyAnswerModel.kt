/*
 * One answer choice of a post-workout survey, as Gson maps it from JSON.
 */
package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

data class SurveyAnswerModel(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("title") val title: String
)
