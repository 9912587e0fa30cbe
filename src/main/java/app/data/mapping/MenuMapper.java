/*
 * Converts menu dishes between stored Dish rows and network DishModel objects, and groups them
 * into WeeklyMenu and DailyMenu structures. toWeeklyMenu builds one week from stored rows keyed by
 * day. groupWeeklyMenus builds weeks from nested lists whose positions give the week and day
 * numbers. flattenWeeklyMenus turns weeks back into Dish rows stamped with a shared cache time and
 * a running counter. Meal time and menu type are copied between the two type families field by
 * field.
 */
package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.food.DishModel;
import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;
import com.jalvivo.bettermen.data.network.response.food.MealTime;
import com.jalvivo.bettermen.data.network.response.food.MenuType;

import app.menu.entity.Dish;
import app.menu.entity.MealTime2;
import app.menu.entity.MenuInfo;
import app.menu.entity.MenuType2;
import app.menu.model.DailyMenu;
import app.menu.model.WeeklyMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MenuMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Throws if the dish has no meal time or no menu type, since both are checked non-null before
     * conversion.
     */
    private final DishModel toDishModel(Dish dish) {
        long id = dish.getId();
        String name = dish.getName();
        String image = dish.getImage();
        List<String> recipe = dish.getRecipe();
        List<IngredientsItem> ingredients = dish.getIngredients();
        MenuType menuType = toMenuType(dish.getMenuType());
        MealTime2 mealTime = dish.getMealTime();
        Intrinsics.checkNotNull(mealTime);
        MealTime mealTime2 = toMealTime(mealTime);
        return new DishModel(id, name, image, recipe, ingredients, mealTime2, menuType);
    }

    /**
     * MealTime takes the description first and the id second, the reverse of MealTime2, so
     * argument order matters here and in toMealTimeEntity.
     */
    private final MealTime toMealTime(MealTime2 mealTime2) {
        String description = mealTime2.getDescription();
        int id = mealTime2.getId();
        return new MealTime(description, id);
    }

    private final MenuType2 toMenuTypeEntity(MenuType menuType) {
        return new MenuType2(menuType.getId(), menuType.getDescription());
    }

    private final MealTime2 toMealTimeEntity(MealTime mealTime) {
        return new MealTime2(mealTime.getId(), mealTime.getDescription());
    }

    private final MenuType toMenuType(MenuType2 menuType2) {
        Intrinsics.checkNotNull(menuType2);
        int id = menuType2.getId();
        String description = menuType2.getDescription();
        return new MenuType(description, id);
    }

    public final MenuInfo createEmptyDish(int i) {
        return new MenuInfo(0L, i);
    }

    /**
     * i and i2 fill the same WeeklyMenu slots that groupWeeklyMenus fills with the week number and
     * the total week count.
     */
    public final WeeklyMenu toWeeklyMenu(List<Dish> dbDishes, int i, int i2) {
        Intrinsics.checkNotNullParameter(dbDishes, "dbDishes");
        Map groupedDishes = new LinkedHashMap();
        // Days 1..7 are always present, even without dishes
        for (int day = 0; day < 7; ) {
            day++;
            groupedDishes.put(Integer.valueOf(day), new ArrayList());
        }
        // A dish whose day lies outside 1..7 gets a new list, appended after day 7 because the map
        // keeps insertion order; e.g. rows for days 3 and 9 give eight DailyMenus, days 1 to 7 and
        // then 9.
        for (Dish entity : dbDishes) {
            List list = (List) groupedDishes.get(entity.getDay());
            if (list == null) {
                list = new ArrayList();
                groupedDishes.put(entity.getDay(), list);
            }
            list.add(toDishModel(entity));
        }
        ArrayList dailyMenus = new ArrayList();
        for (Map.Entry item : (Set<Map.Entry>) groupedDishes.entrySet()) {
            int intValue = ((Number) item.getKey()).intValue();
            List list2 = (List) item.getValue();
            dailyMenus.add(new DailyMenu(intValue, list2));
        }
        return new WeeklyMenu(i, i2, dailyMenus);
    }

    /**
     * The outer list index is the week and the inner index the day, both turned 1-based; e.g. two
     * weeks whose first holds three day lists give WeeklyMenu(1, 2, days 1..3) first. Null entries
     * inside a day are dropped, and a day with none left still yields an empty DailyMenu.
     */
    public final List<WeeklyMenu> groupWeeklyMenus(List<? extends List<? extends List<DishModel>>> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        ArrayList weekList = new ArrayList();
        int size = map.size();
        int i = 0;
        while (i < size) {
            int week = i + 1;
            List<? extends List<DishModel>> weeklyMenuList = map.get(i);
            ArrayList dailyMenuList = new ArrayList();
            int size2 = weeklyMenuList.size();
            int day = 0;
            while (day < size2) {
                List<DishModel> dailyMenuList2 = weeklyMenuList.get(day);
                // Incremented before use, so the DailyMenu below gets the 1-based day number.
                day++;
                ArrayList dishes = new ArrayList();
                for (DishModel dishModel : dailyMenuList2) {
                    if (dishModel != null) {
                        dishes.add(dishModel);
                    }
                }
                dailyMenuList.add(new DailyMenu(day, dishes));
            }
            weekList.add(new WeeklyMenu(week, size, dailyMenuList));
            i = week;
        }
        timber.log.Timber.d("group weekly menus %s", weekList);
        return weekList;
    }

    /**
     * The name the rest store calls.
     */
    public final List<WeeklyMenu> toWeeklyMenus(List<? extends List<? extends List<DishModel>>> menus) {
        return groupWeeklyMenus(menus);
    }

    public final List<Dish> flattenWeeklyMenus(List<WeeklyMenu> weeklyMenus) {
        Intrinsics.checkNotNullParameter(weeklyMenus, "weeklyMenus");
        List allDishes = new ArrayList();
        // One timestamp is taken before the loops, so every row from this call shares the same
        // cachedAt value.
        long cachedAt = System.currentTimeMillis();
        // Running 1-based counter across all weeks and days, not reset per day; e.g. two weeks of
        // three dishes each give 1 through 6 in iteration order.
        int dishesCount = 1;
        for (WeeklyMenu weeklyMenu : weeklyMenus) {
            for (DailyMenu dailyMenu : weeklyMenu.getDailyMenus()) {
                for (DishModel dish : dailyMenu.getDishes()) {
                    long id = dish.getId();
                    String name = dish.getName();
                    String image = dish.getImage();
                    List<String> recipe = dish.getRecipe();
                    List<IngredientsItem> ingredients = dish.getIngredients();
                    int day = dailyMenu.getDay();
                    int week = weeklyMenu.getWeek();
                    MealTime2 mealTime = toMealTimeEntity(dish.getMealTime());
                    MenuType2 menuType = toMenuTypeEntity(dish.getMenuType());
                    int i = dishesCount + 1;
                    Dish entity = new Dish(id, name, image, recipe, ingredients, mealTime, menuType, week, day, cachedAt, dishesCount);
                    dishesCount = i;
                    allDishes.add(entity);
                }
            }
        }
        return allDishes;
    }
}
