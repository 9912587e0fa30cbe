/*
 * Holds three preformatted strings that sum up a set of exercises: a count, minutes and calories.
 * Values compare by content. A shared EMPTY instance with blank strings is made once in the static
 * block and reached through the Companion's getEMPTY.
 */
package app.exercise;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseMetaInfoVM {
    private final String totalExercises;
    private final String totalMinutes;
    private final String totalCalories;
    /**
     * This is created with a null marker through the public constructor, which only delegates to
     * the private one.
     */
    public static final ExerciseMetaInfoVM.Companion Companion = new ExerciseMetaInfoVM.Companion(null);
    /**
     * All fields are final strings, so this one object can be handed to every caller.
     */
    private static final ExerciseMetaInfoVM EMPTY;

    public ExerciseMetaInfoVM(final String totalExercises, final String totalMinutes, final String totalCalories) {
        super();
        Intrinsics.checkNotNullParameter(totalExercises, "totalExercises");
        Intrinsics.checkNotNullParameter(totalMinutes, "totalMinutes");
        Intrinsics.checkNotNullParameter(totalCalories, "totalCalories");
        this.totalExercises = totalExercises;
        this.totalMinutes = totalMinutes;
        this.totalCalories = totalCalories;
    }

    public final String getTotalExercises() {
        return this.totalExercises;
    }

    public final String getTotalMinutes() {
        return this.totalMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExerciseMetaInfoVM)) {
            return false;
        } else {
            ExerciseMetaInfoVM that = (ExerciseMetaInfoVM) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.totalExercises, that.totalExercises)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalMinutes, that.totalMinutes)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.totalCalories, that.totalCalories);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, "1", "2" and "3" hash to (49 * 31 + 50) * 31 + 51 = 48690.
        return (this.totalExercises.hashCode() * 31 + this.totalMinutes.hashCode()) * 31 + this.totalCalories.hashCode();
    }

    @Override
    public String toString() {
        return "ExerciseMetaInfoVM(totalExercises=" + this.totalExercises + ", totalMinutes=" + this.totalMinutes + ", totalCalories=" + this.totalCalories + ")";
    }

    static {
        // Static initializers run in textual order, so Companion is already set when this runs.
        EMPTY = new ExerciseMetaInfoVM("", "", "");
    }

    public static final class Companion {
        public final ExerciseMetaInfoVM getEMPTY() {
            return ExerciseMetaInfoVM.EMPTY;
        }

        private Companion() {
        }

        /**
         * The marker is ignored; it only gives the public constructor a signature distinct from
         * the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
