package com.jalvivo.bettermen.data.network.response.training

import hk.c_2

/**
 * Only image, audio and muscleGroup may be null; video and difficulty are always required.
 * elapsedTime is text, not a number.
 */
data class ExerciseModel(
    @field:c_2("id") val id: Long,
    @field:c_2("title") val title: String,
    @field:c_2("description") val description: String,
    @field:c_2("image") val image: String?,
    @field:c_2("video") val video: VideoModel,
    @field:c_2("audio") val audio: AudioModel?,
    @field:c_2("caloric_effect") val caloricEffect: Int,
    @field:c_2("exercise_type") val exerciseType: Int,
    @field:c_2("elapsed_time") val elapsedTime: String,
    @field:c_2("repeats_count") val repeatsCount: Int,
    @field:c_2("rest_duration") val restDuration: Int,
    @field:c_2("muscle_group") val muscleGroup: MuscleGroupModel?,
    @field:c_2("difficulty") val difficulty: DifficultyModel
)
