/*
 * Diff callback for Exercise items. Identity is the exercise id. Content equality compares name,
 * duration, description, level value, image and video URLs, and finally the muscle group id. No
 * change payload is produced.
 */
package app.menu2;

import app.workout2.Exercise;
import app.workout2.MuscleGroup;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemDiffCallback implements ItemDiffer.Callback<Exercise> {
    @Override
    public boolean areContentsTheSame(Exercise exercise, Exercise exercise2) {
        Intrinsics.checkNotNullParameter(exercise, "first");
        Intrinsics.checkNotNullParameter(exercise2, "second");
        // The checks short-circuit, so the muscle groups are read only once every other field
        // matches. The level is compared by its value, not by object identity.
        if (!Intrinsics.areEqual(exercise.getName(), exercise2.getName()) || exercise.getDuration() != exercise2.getDuration() || !Intrinsics.areEqual(exercise.getDescription(), exercise2.getDescription()) || exercise.getLevel().getValue() != exercise2.getLevel().getValue() || !Intrinsics.areEqual(exercise.getImageUrl(), exercise2.getImageUrl()) || !Intrinsics.areEqual(exercise.getVideoUrl(), exercise2.getVideoUrl())) {
            return false;
        }
        MuscleGroup firstGroup = exercise.getMuscleGroup();
        // Both exercises must have a muscle group at this point; a null one fails this check
        // instead of counting as a difference.
        Intrinsics.checkNotNull(firstGroup);
        int firstGroupId = firstGroup.getId();
        MuscleGroup secondGroup = exercise2.getMuscleGroup();
        Intrinsics.checkNotNull(secondGroup);
        return firstGroupId == secondGroup.getId();
    }

    @Override
    public boolean areItemsTheSame(Exercise exercise, Exercise exercise2) {
        Intrinsics.checkNotNullParameter(exercise, "first");
        Intrinsics.checkNotNullParameter(exercise2, "second");
        // Only the id decides identity. Two exercises with the same id and different names are the
        // same item, with changed contents.
        return exercise.getId() == exercise2.getId();
    }

    @Override
    public Object getChangePayload(Exercise exercise, Exercise exercise2) {
        Intrinsics.checkNotNullParameter(exercise, "first");
        Intrinsics.checkNotNullParameter(exercise2, "second");
        return null;
    }
}
