package workout

/**
 * The pause screen of the active workout is WorkoutFinishFragment (ActiveWorkoutActivity adds it
 * under the tag "PauseWorkoutFragment"); its child screens know it by this name.
 */
typealias PauseWorkoutFragment = WorkoutFinishFragment
