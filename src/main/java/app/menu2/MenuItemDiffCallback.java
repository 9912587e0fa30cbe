package app.menu2;

import app.workout2.Exercise;
import app.workout2.MuscleGroup;

import wm.k_2;

public final class MenuItemDiffCallback implements ItemDiffer.Callback<Exercise> {
    @Override
    public boolean areContentsTheSame(Exercise exercise, Exercise exercise2) {
        k_2.g(exercise, "first");
        k_2.g(exercise2, "second");
        if (!k_2.b(exercise.getName(), exercise2.getName()) || exercise.getDuration() != exercise2.getDuration() || !k_2.b(exercise.getDescription(), exercise2.getDescription()) || exercise.getLevel().getValue() != exercise2.getLevel().getValue() || !k_2.b(exercise.getImageUrl(), exercise2.getImageUrl()) || !k_2.b(exercise.getVideoUrl(), exercise2.getVideoUrl())) {
            return false;
        }
        // Muscle groups are compared by id only, so a renamed group with the same id still counts
        // as unchanged.
        MuscleGroup firstGroup = exercise.getMuscleGroup();
        k_2.d(firstGroup);
        int firstGroupId = firstGroup.getId();
        MuscleGroup secondGroup = exercise2.getMuscleGroup();
        k_2.d(secondGroup);
        return firstGroupId == secondGroup.getId();
    }

    @Override
    public boolean areItemsTheSame(Exercise exercise, Exercise exercise2) {
        k_2.g(exercise, "first");
        k_2.g(exercise2, "second");
        return exercise.getId() == exercise2.getId();
    }

    @Override
    public Object getChangePayload(Exercise exercise, Exercise exercise2) {
        k_2.g(exercise, "first");
        k_2.g(exercise2, "second");
        return null;
    }
}
