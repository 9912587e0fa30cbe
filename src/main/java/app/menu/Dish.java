/*
 * Holds one dish as an Android Parcelable: a long id, a name, an optional photo URL, an ordered
 * list of recipe steps, a list of ingredients, a meal time and a menu type. writeToParcel writes
 * the scalar fields and writes each list as a count followed by its elements.
 * DishCreator.createFromParcel reads them back in exactly that order, so a field added to one
 * method must go at the same position in the other. Nested RecipeStep and Ingredient values are
 * written by their own writeToParcel and rebuilt through their CREATOR fields.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Dish implements Parcelable {
    public static final Parcelable.Creator<Dish> CREATOR = new DishCreator();

    private final long dishId;

    private final String name;

    /**
     * This is the only reference field the constructor does not null-check; hashCode maps a null
     * URL to 0, and equals treats two nulls as equal.
     */
    private final String photoUrl;

    private final List<RecipeStep> recipe;

    private final List<Ingredient> ingredients;

    private final String mealTime;

    private final String menuType;

    public static final class DishCreator implements Parcelable.Creator<Dish> {
        @Override
        public final Dish createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            // readString can return null; the constructor's checks then reject a null name, meal
            // time or menu type, while a null photoUrl passes through.
            String name = parcel.readString();
            String photoUrl = parcel.readString();
            int recipeCount = parcel.readInt();
            // Zero steps give an empty list; a negative count makes the ArrayList constructor
            // throw. The ingredient list below follows the same rule.
            ArrayList<RecipeStep> recipe = new ArrayList<RecipeStep>(recipeCount);
            int recipeIndex = 0;
            while (recipeIndex != recipeCount) {
                recipeIndex++;
                recipe.add(RecipeStep.CREATOR.createFromParcel(parcel));
            }
            int ingredientCount = parcel.readInt();
            ArrayList<Ingredient> ingredients = new ArrayList<Ingredient>(ingredientCount);
            int ingredientIndex = 0;
            while (ingredientIndex != ingredientCount) {
                ingredientIndex++;
                ingredients.add(Ingredient.CREATOR.createFromParcel(parcel));
            }
            // These two strings are read after both lists because writeToParcel writes them last.
            String mealTime = parcel.readString();
            String menuType = parcel.readString();
            return new Dish(id, name, photoUrl, recipe, ingredients, mealTime, menuType);
        }

        @Override
        public final Dish[] newArray(int size) {
            return new Dish[size];
        }
    }

    public Dish(long id, String name, String photoUrl, List<RecipeStep> recipe, List<Ingredient> ingredients, String mealTime, String menuType) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        Intrinsics.checkNotNullParameter(ingredients, "ingredients");
        Intrinsics.checkNotNullParameter(mealTime, "mealTime");
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        this.dishId = id;
        this.name = name;
        this.photoUrl = photoUrl;
        this.recipe = recipe;
        this.ingredients = ingredients;
        this.mealTime = mealTime;
        this.menuType = menuType;
    }

    public final List<Ingredient> getIngredients() {
        return this.ingredients;
    }

    public final String getMealTime() {
        return this.mealTime;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dish)) {
            return false;
        }
        Dish otherDish = (Dish) other;
        // The id is compared first, then the strings and lists. List equality compares elements
        // pairwise in order, so the same steps in another order make the dishes unequal.
        if (this.dishId != otherDish.dishId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, otherDish.name) ) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUrl, otherDish.photoUrl) ) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipe, otherDish.recipe) ) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ingredients, otherDish.ingredients) ) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mealTime, otherDish.mealTime) ) {
            return false;
        }
        boolean equalMenuType = Intrinsics.areEqual(this.menuType, otherDish.menuType);
        return equalMenuType;
    }

    public final List<RecipeStep> getRecipe() {
        return this.recipe;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int as (int)(id ^ (id >>> 32)), so id 5 gives
        // 5. Each later field is then mixed in as result * 31 + fieldHash.
        int result = Long.hashCode(this.dishId);
        int nameHash = this.name.hashCode();
        result = (result * 31) + nameHash;
        int photoHash = this.photoUrl == null ? 0 : this.photoUrl.hashCode();
        result = (result * 31) + photoHash;
        result = (result * 31) + this.recipe.hashCode();
        result = (result * 31) + this.ingredients.hashCode();
        result = (result * 31) + this.mealTime.hashCode();
        return (result * 31) + this.menuType.hashCode();
    }

    @Override
    public String toString() {
        return "DishVM(id=" + this.dishId + ", name=" + this.name + ", photoUrl=" + this.photoUrl + ", recipe=" + this.recipe + ", ingredients=" + this.ingredients + ", mealTime=" + this.mealTime + ", menuType=" + this.menuType + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.dishId);
        out.writeString(this.name);
        out.writeString(this.photoUrl);
        List<RecipeStep> recipeList = this.recipe;
        // The size goes first so the reader can size its ArrayList and stop after exactly that
        // many RecipeStep records.
        out.writeInt(recipeList.size());
        Iterator<RecipeStep> recipeIterator = recipeList.iterator();
        while (recipeIterator.hasNext()) {
            RecipeStep step = recipeIterator.next();
            step.writeToParcel(out, flags);
        }
        List<Ingredient> ingredientList = this.ingredients;
        out.writeInt(ingredientList.size());
        Iterator<Ingredient> ingredientIterator = ingredientList.iterator();
        while (ingredientIterator.hasNext()) {
            Ingredient ingredient = ingredientIterator.next();
            ingredient.writeToParcel(out, flags);
        }
        out.writeString(this.mealTime);
        out.writeString(this.menuType);
    }
}
