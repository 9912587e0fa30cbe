/*
 * Pairs the list of exercise view models with their summary metadata as one value. Both parts must
 * be non-null, and equality and hashing delegate to them. Two containers therefore match only when
 * every exercise, in order, and the summary strings match.
 */
package app.exercise;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExercisesContainer {
    private final List<ExerciseVM> exerciseList;
    private final ExerciseMetaInfoVM exercisesMetaInfo;

    public ExercisesContainer(final List<ExerciseVM> exerciseList, final ExerciseMetaInfoVM exercisesMetaInfo) {
        super();
        Intrinsics.checkNotNullParameter(exerciseList, "exerciseList");
        Intrinsics.checkNotNullParameter(exercisesMetaInfo, "exercisesMetaInfo");
        this.exerciseList = exerciseList;
        this.exercisesMetaInfo = exercisesMetaInfo;
    }

    public final List<ExerciseVM> getExerciseList() {
        // Returns the same list object passed to the constructor; no copy is made here.
        return this.exerciseList;
    }

    public final ExerciseMetaInfoVM getExercisesMetaInfo() {
        return this.exercisesMetaInfo;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExercisesContainer)) {
            return false;
        } else {
            ExercisesContainer that = (ExercisesContainer)other;
            if (!Intrinsics.areEqual(this.exerciseList, that.exerciseList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.exercisesMetaInfo, that.exercisesMetaInfo);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is the list's hash times 31 plus the summary's hash, which stays consistent
        // with equals.
        return this.exerciseList.hashCode() * 31 + this.exercisesMetaInfo.hashCode();
    }

    @Override
    public String toString() {
        return "ExercisesContainer(exerciseList=" + this.exerciseList + ", exercisesMetaInfo=" + this.exercisesMetaInfo + ')';
    }
}
