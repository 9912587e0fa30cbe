/*
 * Menu persistence on top of the database's profile DAO and the menu mapper. `saveMenus` flattens
 * weekly menus into dish rows and adds an empty dish built from the number of weeks.
 * `getCachedWeek` returns the DAO's stored week count, or null when there is none. `loadMenu`
 * turns one week's dishes back into a `WeeklyMenu` using that count.
 */
package app.menu3;

import app.data.mapping.MenuMapper;

import app.log.LogFacade;

import app.menu.model.WeeklyMenu;

import com.jalvivo.bettermen.data.db.AppDatabase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFoodStore {
    private final AppDatabase database;
    private final MenuMapper foodMapper;

    public LocalFoodStore(AppDatabase database, MenuMapper foodMapper) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(foodMapper, "foodMapper");
        this.database = database;
        this.foodMapper = foodMapper;
    }

    public final void clear() {
        this.database.getProfileDao().deleteAll();
    }

    public final WeeklyMenu loadMenu(int week, int weeksCount) {
        LogFacade.INSTANCE.verbose("getting menus from db %s", Integer.valueOf(week));
        // Dishes are fetched by week number, and the mapper also receives the week and the cycle
        // length to build the result.
        return this.foodMapper.toWeeklyMenu(this.database.getProfileDao().getDishes(week), week, weeksCount);
    }

    public final Integer getCachedWeek() {
        return this.database.getProfileDao().getWeeksCount();
    }

    public final void saveMenus(List<WeeklyMenu> menus) {
        Intrinsics.checkNotNullParameter(menus, "menus");
        // The dish rows are replaced first, and then the empty dish sized by `menus.size()` is
        // inserted. For three menus, the value passed to `createEmptyDish` is 3.
        this.database.getProfileDao().replaceDishes(this.foodMapper.flattenWeeklyMenus(menus));
        this.database.getProfileDao().insertEmptyDish(this.foodMapper.createEmptyDish(menus.size()));
    }
}
