/*
 * Kinds of Exercise; parcels store the constant name, so renaming a constant breaks reading.
 */
package app.workout2;

public enum ExerciseType {
    ELAPSED_TIME,
    REPEATS
}
