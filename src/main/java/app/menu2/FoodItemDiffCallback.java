package app.menu2;

import app.menu.Dish;

import wm.k_2;

public final class FoodItemDiffCallback implements ItemDiffer.Callback<Dish> {
    @Override
    public boolean areContentsTheSame(Dish dish, Dish dish2) {
        k_2.g(dish, "first");
        k_2.g(dish2, "second");
        return true;
    }

    @Override
    public boolean areItemsTheSame(Dish dish, Dish dish2) {
        k_2.g(dish, "first");
        k_2.g(dish2, "second");
        // Whole dishes are passed to k_2.b; no id field is compared.
        return k_2.b(dish, dish2);
    }

    @Override
    public Object getChangePayload(Dish dish, Dish dish2) {
        k_2.g(dish, "first");
        k_2.g(dish2, "second");
        return null;
    }
}
