/*
 * Fills an exercise item layout from an Exercise and forwards clicks on the root view to an
 * optional listener. It is itself the click handler and is registered in the constructor. bind
 * must run before a click can reach the listener, because the click passes on the stored exercise.
 */
package ui.holder;

import android.view.View;

import com.jalvivo.bettermen.R;

import app.databinding.ExerciseItemBindingBase;

import image.glide.GlideHelper;
import image.glide.PositionedCropTransformation;

import listeners.ValueConsumer;

import kotlin.jvm.internal.Intrinsics;

import app.workout2.Exercise;
import app.workout2.ExerciseType;

public final class ExerciseViewHolder implements View.OnClickListener {
    private final ExerciseItemBindingBase binding;
    private ValueConsumer<Exercise> clickListener;
    private Exercise exercise;

    public ExerciseViewHolder(ExerciseItemBindingBase binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }

    public final void bind(Exercise exercise) {
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        this.exercise = exercise;
        // Loads the exercise image into the photo view with a positioned crop transformation.
        GlideHelper.with(this.binding.ivPhoto.getContext()).load(exercise.getImage()).transform(new PositionedCropTransformation(0.5f, 0.0f)).into(this.binding.ivPhoto);
        this.binding.tvTitle.setText(exercise.getTitle());
        // A REPEATS exercise shows its count formatted with the repeats_count string resource.
        // Every other type shows its elapsed-time text.
        if (exercise.getExerciseType() == ExerciseType.REPEATS) {
            this.binding.tvReps.setText(this.binding.getRoot().getContext().getString(R.string.repeats_count, Integer.valueOf(exercise.getRepeatsCount())));
        } else {
            this.binding.tvReps.setText(exercise.getElapsedTime());
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ValueConsumer<Exercise> valueConsumer = this.clickListener;
        // Without a listener the click does nothing. With one, the exercise must already be bound,
        // or the check throws.
        if (valueConsumer != null) {
            Exercise exercise = this.exercise;
            Intrinsics.checkNotNull(exercise);
            valueConsumer.accept(exercise);
        }
    }
}
