/*
 * Shows a header summary row followed by one row per exercise in a RecyclerView. Adapter position
 * 0 binds the meta info, and position n binds exerciseList entry n-1, so views and list stay
 * offset by one. setExerciseList rebinds everything, while setExerciseMetaInfo rebinds only the
 * header. A click on an exercise row hands its ExerciseVM to the listener from
 * setItemClickListener, which must be set before any exercise row is created.
 */
package exercise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemListExerciseBinding;
import app.databinding.ExerciseSummaryBinding;

import app.exercise.ExerciseMetaInfoVM;
import app.exercise.ExerciseVM;

import app.workout2.ExerciseType;

import image.glide.GlideHelper;
import image.glide.PositionedCropTransformation;

import com.jalvivo.bettermen.R;

import listeners.ValueConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExerciseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts empty, so getItemCount returns 1 and only the header shows until setExerciseList is
     * called.
     */
    private List<ExerciseVM> exerciseList;
    private ExerciseMetaInfoVM exerciseMetaInfo;
    /**
     * Null until setItemClickListener is called. Creating an exercise row before then throws
     * NullPointerException in onCreateViewHolder.
     */
    private ValueConsumer<ExerciseVM> itemClickListener;



    public ExerciseListAdapter() {
        List<ExerciseVM> emptyList = new ArrayList<>();
        this.exerciseList = emptyList;
        this.exerciseMetaInfo = ExerciseMetaInfoVM.Companion.getEMPTY();
    }

    public final void setExerciseList(List<ExerciseVM> exerciseList) {
        // The list reference is kept, not copied, and every row is rebound. Changing the passed
        // list later without calling this again leaves the views out of step.
        this.exerciseList = exerciseList;
        notifyDataSetChanged();
    }

    public final void setExerciseMetaInfo(ExerciseMetaInfoVM exerciseMetaInfo) {
        this.exerciseMetaInfo = exerciseMetaInfo;
        // Only position 0, the header, reads the meta info, so only that row is rebound.
        notifyItemChanged(0);
    }

    public final void setItemClickListener(ValueConsumer<ExerciseVM> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // One extra row for the header.
    @Override
    public int getItemCount() {
        return this.exerciseList.size() + 1;
    }

    // Position 0 is the header, every other position is an exercise.
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            // Exercise rows read exerciseList at position - 1. Position 3 shows
            // exerciseList.get(2) and labels it "3".
            if (viewType == 1) {
                ((ExerciseItemViewHolder) holder).bind(position, this.exerciseList.get(position - 1));
            }
        }
        else ((ExerciseHeaderViewHolder) holder).bind(this.exerciseMetaInfo);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_exercise_header, parent, false);
            return new ExerciseHeaderViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_exercise, parent, false);
            ValueConsumer<ExerciseVM> clickListener = this.itemClickListener;
            // With no listener set, this throws at row creation rather than when the row is
            // clicked.
            Objects.requireNonNull(clickListener);
            return new ExerciseItemViewHolder(view, clickListener);
        }

        // Reached only for types other than 0 and 1, which getItemViewType never returns.
        throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


    private final class ExerciseHeaderViewHolder extends RecyclerView.ViewHolder {
        private final ExerciseSummaryBinding binding;

        public ExerciseHeaderViewHolder(View itemView) {
            super(itemView);
            ViewDataBinding  bindingNonNull = DataBindingUtil.bind(itemView);
            // If DataBindingUtil.bind returns null for the inflated header, requireNonNull throws
            // here instead of at the cast.
            Objects.requireNonNull(bindingNonNull);
            this.binding = (ExerciseSummaryBinding) bindingNonNull;
        }

        public final void bind(ExerciseMetaInfoVM metaInfo) {
            this.binding.totalExercisesTv.setText(metaInfo.getTotalExercises());
            this.binding.totalMinutesTv.setText(metaInfo.getTotalMinutes());

        }
    }

    private final class ExerciseItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemListExerciseBinding binding;
        private final ValueConsumer<ExerciseVM> clickListener;

        public ExerciseItemViewHolder(View itemView, ValueConsumer<ExerciseVM> clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            ViewDataBinding  bindingNonNull = DataBindingUtil.bind(itemView);
            Objects.requireNonNull(bindingNonNull);
            this.binding = (ItemListExerciseBinding) bindingNonNull;
        }

        /**
         * Static helper called by the row's click lambda. It forwards the bound ExerciseVM to the
         * listener captured when the holder was created.
         */
        private static final void onRootClicked(ExerciseItemViewHolder this$0, ExerciseVM exerciseVM, View view) {
            this$0.clickListener.accept(exerciseVM);
        }

        public final void bind(int position, ExerciseVM exerciseVM) {
            // Shows the adapter position, which starts at 1 for exercises because the header takes
            // position 0.
            this.binding.positionTv.setText(String.valueOf(position));
            GlideHelper.with(this.itemView)
                    .load(exerciseVM.getImageUrl())
                    .transform(new PositionedCropTransformation(0.5f, 0.0f))
                    .into(this.binding.imageView);
            this.binding.titleTv.setText(exerciseVM.getTitle());
            // REPEATS rows show the count through the repeats_count string resource. Every other
            // type shows the elapsed-time string.
            if (exerciseVM.getExerciseType() == ExerciseType.REPEATS) {
                ItemListExerciseBinding exerciseItemBinding = this.binding;
                exerciseItemBinding.subtitleTv.setText(exerciseItemBinding.getRoot().getContext().getString(R.string.repeats_count, exerciseVM.getRepeatsCount()));
            } else {
                this.binding.subtitleTv.setText(exerciseVM.getElapsedTime());
            }
            // Each bind replaces the previous click listener, so a recycled row always reports the
            // exercise it currently shows.
            this.binding.itemLayout.setOnClickListener(view -> onRootClicked(this, exerciseVM, view));
        }
    }


}
