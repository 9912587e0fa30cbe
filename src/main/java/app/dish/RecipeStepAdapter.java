/*
 * Shows a recipe's steps in a RecyclerView, one row per list element. onCreateViewHolder inflates
 * the step row layout, and StepViewHolder finds its number and description TextViews once per row.
 * onBindViewHolder fills them from the step at the given position. The list is kept by reference,
 * so changes to it appear only once the adapter is notified.
 */
package app.dish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.menu.RecipeStep;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeStepAdapter extends RecyclerView.Adapter<RecipeStepAdapter.StepViewHolder> {
    private final List<RecipeStep> steps;

    public RecipeStepAdapter(List<RecipeStep> recipeList) {
        Intrinsics.checkNotNullParameter(recipeList, "recipeList");
        this.steps = recipeList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(StepViewHolder stepViewHolder, int position) {
        Intrinsics.checkNotNullParameter(stepViewHolder, "holder");
        RecipeStep recipeStep = this.steps.get(position);
        // TextView.setText given an int takes it as a string resource id, so the step number is
        // turned into text before display.
        stepViewHolder.getNumberView().setText(String.valueOf(recipeStep.getStepNumber()));
        stepViewHolder.getDescriptionView().setText(recipeStep.getStepDescription());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public StepViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot stays false because RecyclerView attaches rows itself; the parent is still
        // passed so the row root's layout params apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.jalvivo.bettermen.R.layout.dish_step_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …step_item, parent, false)");
        return new StepViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.steps.size();
    }

    public static final class StepViewHolder extends RecyclerView.ViewHolder {
        private final TextView descriptionView;
        private final TextView numberView;

        public StepViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // Both ids must exist in the step row layout as TextViews; a missing one fails the
            // not-null check here.
            View numberFound = view.findViewById(com.jalvivo.bettermen.R.id.stepNumber);
            Intrinsics.checkNotNullExpressionValue(numberFound, "itemView.findViewById(R.id.stepNumber)");
            this.numberView = (TextView) numberFound;
            View descriptionFound = view.findViewById(com.jalvivo.bettermen.R.id.stepDescription);
            Intrinsics.checkNotNullExpressionValue(descriptionFound, "itemView.findViewById(R.id.stepDescription)");
            this.descriptionView = (TextView) descriptionFound;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        public final TextView getNumberView() {
            return this.numberView;
        }
    }
}
