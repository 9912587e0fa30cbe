/*
 * Diff callback for Dish items. Two items count as the same only when the Dish objects are equal
 * as a whole. Contents are reported the same for any pair of dishes, and no change payload is
 * produced.
 */
package app.menu2;

import app.menu.Dish;

import kotlin.jvm.internal.Intrinsics;

public final class FoodItemDiffCallback implements ItemDiffer.Callback<Dish> {
    @Override
    public boolean areContentsTheSame(Dish dish, Dish dish2) {
        Intrinsics.checkNotNullParameter(dish, "first");
        Intrinsics.checkNotNullParameter(dish2, "second");
        // The result does not depend on either dish; it is true whenever both arguments are
        // non-null.
        return true;
    }

    @Override
    public boolean areItemsTheSame(Dish dish, Dish dish2) {
        Intrinsics.checkNotNullParameter(dish, "first");
        Intrinsics.checkNotNullParameter(dish2, "second");
        // Whole dishes are passed to Intrinsics.areEqual; no id field is compared.
        return Intrinsics.areEqual(dish, dish2);
    }

    @Override
    public Object getChangePayload(Dish dish, Dish dish2) {
        Intrinsics.checkNotNullParameter(dish, "first");
        Intrinsics.checkNotNullParameter(dish2, "second");
        return null;
    }
}
