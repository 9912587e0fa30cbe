/*
 * Converts network menu data into menu view models. toMenuVMs pairs each daily menu, by position,
 * with a DayModel derived from the list of dates, then converts that menu's dishes. Each dish gets
 * numbered recipe steps, converted ingredients with their units, and the descriptions of its meal
 * time and menu type. toDishItems wraps finished dishes as typed list items for display.
 */
package app.mapper;

import com.jalvivo.bettermen.data.network.response.food.DishModel;
import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;
import com.jalvivo.bettermen.data.network.response.food.Units;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.menu.DailyMenu;
import app.menu.Dish;
import app.menu.Ingredient;
import app.menu.RecipeStep;
import app.menu.Unit;
import app.model3.TypedItem;
import food.DayModel;
import food.DayModelMapper;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuMapper {
    /**
     * Turns the raw date timestamps into the DayModels attached to each daily menu.
     */
    private final DayModelMapper weekDatesMapper;

    public MenuMapper(DayModelMapper dayModelMapper) {
        Intrinsics.checkNotNullParameter(dayModelMapper, "weekDatesMapper");
        this.weekDatesMapper = dayModelMapper;
    }

    private final Dish toDishVM(DishModel dishModel) {
        List<RecipeStep> arrayList = new ArrayList<>();
        // Iterates over the recipe's indices so each step carries its position. For example,
        // recipe ["Boil", "Serve"] gives steps (1, "Boil") and (2, "Serve").
        Iterator it = CollectionsKt.getIndices(dishModel.getRecipe()).iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            // Step numbers are one-based, while list access below stays zero-based.
            int i = nextInt + 1;
            String str = dishModel.getRecipe().get(nextInt);
            arrayList.add(new RecipeStep(i, str));
        }
        return new Dish(
                dishModel.getId(), dishModel.getName(), dishModel.getImage(), arrayList,
                toIngredientVMs(dishModel.getIngredients()),
                dishModel.getMealTime().getDescription(),
                dishModel.getMenuType().getDescription()
                );
    }

    private final Ingredient toIngredientVM(IngredientsItem ingredientsItem) {
        // The ingredient id is narrowed to int; ids outside the int range would wrap.
        return new Ingredient(
                (int) ingredientsItem.getId(), ingredientsItem.getValue(),
                toUnitVM(ingredientsItem.getUnits()), ingredientsItem.getName()
                );
    }

    private final List<Ingredient> toIngredientVMs(List<IngredientsItem> list) {
        List<Ingredient> arrayList = new ArrayList<>();
        for (IngredientsItem ingredientsItem : list) {
            arrayList.add(toIngredientVM(ingredientsItem));
        }
        return arrayList;
    }

    private final Unit toUnitVM(Units units) {
        // The unit id is narrowed to int in the same way.
        return new Unit((int) units.getId(), units.getDescription());
    }

    public final List<DailyMenu> toMenuVMs(List<app.menu.model.DailyMenu> list, List<Long> list2) {
        Intrinsics.checkNotNullParameter(list, "menus");
        Intrinsics.checkNotNullParameter(list2, "dates");
        // Menu i uses day model i, so the dates must yield at least as many day models as there
        // are menus, or get throws IndexOutOfBoundsException; extra day models are ignored.
        List<DayModel> mapToDayModels = this.weekDatesMapper.mapToDayModels(list2);
        List<DailyMenu> arrayList = new ArrayList<>();
        for (app.menu.model.DailyMenu dailyMenuModel : list) {
            arrayList.add(
                    new DailyMenu(
                            mapToDayModels.get(arrayList.size()),
                            dailyMenuModel.getDay(),
                            toDishVMs(dailyMenuModel.getDishes())
                            )
            );
        }
        return arrayList;
    }

    public final List<Dish> toDishVMs(List<DishModel> list) {
        Intrinsics.checkNotNullParameter(list, "dishes");
        List<Dish> arrayList = new ArrayList<>();
        for (DishModel dishModel : list) {
            arrayList.add(toDishVM(dishModel));
        }
        return arrayList;
    }

    public final List<TypedItem<?>> toDishItems(List<Dish> list) {
        Intrinsics.checkNotNullParameter(list, "dishVMs");
        ArrayList arrayList = new ArrayList();
        for (Dish dish : list) {
            // Every dish gets the same item type, MENU_LIST_ITEM.
            arrayList.add(new TypedItem(dish, TypedItem.ItemType.MENU_LIST_ITEM));
        }
        return arrayList;
    }
}
