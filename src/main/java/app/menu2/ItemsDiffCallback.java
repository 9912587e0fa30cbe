/*
 * Adapts two lists of typed rows to DiffUtil. DiffUtil asks for both sizes, then calls
 * areItemsTheSame for pairs of positions, areContentsTheSame only for pairs found to be the same
 * item, and getChangePayload for same items whose contents differ. Menu-list rows are cast to Dish
 * and judged by one shared FoodItemDiffCallback.
 */
package app.menu2;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.menu.Dish;
import app.model3.TypedItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diffs two lists of typed rows: rows of different types never match; dish rows follow
 * FoodItemDiffCallback, other rows compare their values by equality.
 */
public final class ItemsDiffCallback extends DiffUtil.Callback {
    private final List<? extends TypedItem<?>> oldItems;
    private final List<? extends TypedItem<?>> newItems;
    private final FoodItemDiffCallback foodItemDiffCallback = new FoodItemDiffCallback();

    public ItemsDiffCallback(List<? extends TypedItem<?>> oldItems, List<? extends TypedItem<?>> newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // Both lists are held by reference, and sizes and positions are read from them live, so
        // they must not change while DiffUtil runs.
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        TypedItem<?> first = this.oldItems.get(oldItemPosition);
        TypedItem<?> second = this.newItems.get(newItemPosition);
        // Because the type is checked first, the Dish casts below run only when both rows are
        // menu-list rows.
        if (first.getItemType() != second.getItemType()) {
            return false;
        }
        if (first.getItemType() == TypedItem.ItemType.MENU_LIST_ITEM) {
            return this.foodItemDiffCallback.areItemsTheSame((Dish) first.getValue(), (Dish) second.getValue());
        }
        // Rows of any other type match only when their values are equal, so identity and contents
        // are the same test for them.
        return Intrinsics.areEqual(first.getValue(), second.getValue());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TypedItem<?> first = this.oldItems.get(oldItemPosition);
        TypedItem<?> second = this.newItems.get(newItemPosition);
        // There is no type check here because DiffUtil calls this only for pairs that
        // areItemsTheSame accepted, and those already share a type.
        if (first.getItemType() == TypedItem.ItemType.MENU_LIST_ITEM) {
            return this.foodItemDiffCallback.areContentsTheSame((Dish) first.getValue(), (Dish) second.getValue());
        }
        return Intrinsics.areEqual(first.getValue(), second.getValue());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        TypedItem<?> first = this.oldItems.get(oldItemPosition);
        TypedItem<?> second = this.newItems.get(newItemPosition);
        if (first.getItemType() == TypedItem.ItemType.MENU_LIST_ITEM) {
            return this.foodItemDiffCallback.getChangePayload((Dish) first.getValue(), (Dish) second.getValue());
        }
        // A null payload means the row is rebound in full.
        return null;
    }
}
