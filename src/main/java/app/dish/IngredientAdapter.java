/*
 * Shows a list of recipe ingredients in a RecyclerView, one row per list element.
 * onCreateViewHolder inflates the ingredient row layout, and the holder looks up its amount and
 * name TextViews once per row. onBindViewHolder then fills them for one position, building the
 * amount text from a string resource with the ingredient's value and its unit's title. The list is
 * kept by reference, not copied, so changes to it appear only after the adapter is notified of
 * them.
 */
package app.dish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.menu.Ingredient;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder> {
    private final Context context;
    private final List<Ingredient> ingredients;

    public IngredientAdapter(Context context, List<Ingredient> ingredientList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ingredientList, "ingredientList");
        this.context = context;
        this.ingredients = ingredientList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(IngredientViewHolder ingredientViewHolder, int position) {
        Intrinsics.checkNotNullParameter(ingredientViewHolder, "holder");
        Ingredient ingredient = this.ingredients.get(position);
        // The string resource recipe_screen_ingredient_holder receives two format arguments, the
        // value first and the unit title second, so its placeholders must expect them in that
        // order.
        ingredientViewHolder.getAmountView().setText(this.context.getString(com.jalvivo.bettermen.R.string.recipe_screen_ingredient_holder, ingredient.getValue(), ingredient.getUnit().getTitle()));
        ingredientViewHolder.getTextView().setText(ingredient.getName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public IngredientViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so the row root's layout params are applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.jalvivo.bettermen.R.layout.dish_ingredient_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …ient_item, parent, false)");
        return new IngredientViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.ingredients.size();
    }

    public static final class IngredientViewHolder extends RecyclerView.ViewHolder {
        private TextView amountView;
        private TextView textView;

        public IngredientViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // Each cast assumes the ingredient row layout holds a TextView under this id; a
            // missing id fails the not-null check before the cast is reached.
            View amountFound = view.findViewById(com.jalvivo.bettermen.R.id.ingredientAmount);
            Intrinsics.checkNotNullExpressionValue(amountFound, "itemView.findViewById(R.id.ingredientAmount)");
            this.amountView = (TextView) amountFound;
            View textFound = view.findViewById(com.jalvivo.bettermen.R.id.ingredientText);
            Intrinsics.checkNotNullExpressionValue(textFound, "itemView.findViewById(R.id.ingredientText)");
            this.textView = (TextView) textFound;
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
