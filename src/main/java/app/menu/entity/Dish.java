/*
 * Immutable value for one dish: its name, optional image, recipe lines, ingredients, optional meal
 * time and menu type, its place in the menu by week, day and position, and a stored time. Equality
 * and hashing take in all eleven fields, so two instances with the same id but a different
 * storedTime or position are unequal, and a hash set keeps both.
 */
package app.menu.entity;

import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the Dish table. recipe and ingredients are stored as JSON text; meal time and menu
 * type are embedded in the meal_time* and menu_type* columns and may be absent.
 */
public final class Dish {
    private final long id;

    private final String name;

    private final String image;

    private final List<String> recipe;

    private final List<IngredientsItem> ingredients;

    /**
     * May be null, as may image and menuType; these three are the only fields that equals and
     * hashCode guard against null.
     */
    private final MealTime2 mealTime;

    private final MenuType2 menuType;

    private final int week;

    private final int day;

    /**
     * Part of equality, so the same dish stored at two different times gives two unequal values.
     */
    private final long storedTime;

    private final int position;

    public Dish(long id, String name, String image, List<String> recipe, List<IngredientsItem> ingredients, MealTime2 mealTime, MenuType2 menuType, int week, int day, long storedTime, int position) {
        // Only name, recipe and ingredients are checked; a null among them throws before any field
        // is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        Intrinsics.checkNotNullParameter(ingredients, "ingredients");
        this.id = id;
        this.name = name;
        this.image = image;
        // The list is kept as passed in, not copied, so a caller that changes it afterwards also
        // changes this Dish's equality and hash.
        this.recipe = recipe;
        this.ingredients = ingredients;
        this.mealTime = mealTime;
        this.menuType = menuType;
        this.week = week;
        this.day = day;
        this.storedTime = storedTime;
        this.position = position;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImage() {
        return this.image;
    }

    public final List<String> getRecipe() {
        return this.recipe;
    }

    public final List<IngredientsItem> getIngredients() {
        return this.ingredients;
    }

    public final MealTime2 getMealTime() {
        return this.mealTime;
    }

    public final MenuType2 getMenuType() {
        return this.menuType;
    }

    public final int getWeek() {
        return this.week;
    }

    public final int getDay() {
        return this.day;
    }

    public final long getStoredTime() {
        return this.storedTime;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Dish)) return false;
        final Dish that = (Dish)other;
        if ((this.id != that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;
        // List equality is element by element and order matters, so the same recipe steps in
        // another order make two dishes unequal.
        if (!Intrinsics.areEqual(this.recipe, that.recipe)) return false;
        if (!Intrinsics.areEqual(this.ingredients, that.ingredients)) return false;
        if (!Intrinsics.areEqual(this.mealTime, that.mealTime)) return false;
        if (!Intrinsics.areEqual(this.menuType, that.menuType)) return false;
        if ((this.week != that.week)) return false;
        if ((this.day != that.day)) return false;
        if ((this.storedTime != that.storedTime)) return false;
        if ((this.position != that.position)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme as List.hashCode; for example, id 1 with name "A"
        // gives 31 * 1 + 65 = 96 before the next field is folded in.
        int $result = Long.hashCode(this.id);
        $result = 31 * $result + this.name.hashCode();
        // A null image adds 0, which matches the null case that equals accepts.
        $result = 31 * $result + (this.image == null ? 0 : this.image.hashCode());
        $result = 31 * $result + this.recipe.hashCode();
        $result = 31 * $result + this.ingredients.hashCode();
        $result = 31 * $result + (this.mealTime == null ? 0 : this.mealTime.hashCode());
        $result = 31 * $result + (this.menuType == null ? 0 : this.menuType.hashCode());
        $result = 31 * $result + this.week;
        $result = 31 * $result + this.day;
        $result = 31 * $result + Long.hashCode(this.storedTime);
        $result = 31 * $result + this.position;
        return $result;
    }

    @Override
    public String toString() {
        // Lists and nested values print through their own toString.
        return "Dish(id="+this.id+", name="+this.name+", image="+this.image+", recipe="+this.recipe+", ingredients="+this.ingredients+", mealTime="+this.mealTime+", menuType="+this.menuType+", week="+this.week+", day="+this.day+", storedTime="+this.storedTime+", position="+this.position+")";
    }

}
