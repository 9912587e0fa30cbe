package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

/**
 * The question asked after a workout, with the answers to pick from.
 */
data class SurveyModel(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("answers") val answers: List<SurveyAnswerModel>
)
