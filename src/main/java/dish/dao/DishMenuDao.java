package dish.dao;

import java.util.List;

import app.menu.entity.Dish;
import app.menu.entity.MenuInfo;

public abstract class DishMenuDao {

    /**
     * These base versions run each delete on its own, so a failure in the second leaves the first
     * already done; overrides must add atomicity.
     */
    public void clearAll() {
        deleteAllMenuInfo();
        deleteAllDishes();
    }

    public abstract List<Dish> getDishesForWeek(int n);

    public abstract Integer getWeeksCount();

    public abstract void insertDishes(List<Dish> dishes);

    public abstract void insertMenuInfo(MenuInfo info);

    // Drops the stored menu info before saving the new one.
    public void replaceMenuInfo(MenuInfo menuInfo) {
        deleteAllMenuInfo();
        insertMenuInfo(menuInfo);
    }

    // Drops all stored dishes before saving the new ones.
    public void replaceDishes(List<Dish> menus) {
        deleteAllDishes();
        insertDishes(menus);
    }

    public abstract void deleteAllDishes();

    public abstract void deleteAllMenuInfo();

    // The names LocalFoodStore calls.
    public void deleteAll() {
        clearAll();
    }

    public List<Dish> getDishes(int week) {
        return getDishesForWeek(week);
    }

    // Stores the menu info row (the week count) that goes with the dishes.
    public void insertEmptyDish(MenuInfo info) {
        insertMenuInfo(info);
    }

}
