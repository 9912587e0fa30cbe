/*
 * A workout with its difficulty, survey and exercises, as Gson maps it from the server's JSON.
 * image is the only field typed nullable. Gson fills fields by reflection, so the non-null Kotlin
 * types are not checked when a field is missing.
 */
package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

data class WorkoutModel(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("status") val status: Int,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("exercises_count") val exercisesCount: Int,
    @field:SerializedName("elapsed_time") val elapsedTime: String,
    @field:SerializedName("caloric_effect") val caloricEffect: Int,
    @field:SerializedName("difficulty") val difficulty: DifficultyModel,
    @field:SerializedName("survey") val survey: SurveyModel,
    @field:SerializedName("exercises") val exercises: List<ExerciseModel>
)
