/*
 * One exercise as decoded by Gson, nesting a video, an optional audio track, an optional muscle
 * group and a difficulty level; the image may be absent too.
 */
package com.jalvivo.bettermen.data.network.response.training

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can leave a non-null field such as video null
 * despite its Kotlin type.
 */
data class ExerciseModel(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("video") val video: VideoModel,
    @field:SerializedName("audio") val audio: AudioModel?,
    @field:SerializedName("caloric_effect") val caloricEffect: Int,
    @field:SerializedName("exercise_type") val exerciseType: Int,
    @field:SerializedName("elapsed_time") val elapsedTime: String,
    @field:SerializedName("repeats_count") val repeatsCount: Int,
    @field:SerializedName("rest_duration") val restDuration: Int,
    @field:SerializedName("muscle_group") val muscleGroup: MuscleGroupModel?,
    @field:SerializedName("difficulty") val difficulty: DifficultyModel
)
