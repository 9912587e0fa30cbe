package food2;

import app.menu.model.WeeklyMenu;

import io.reactivex.x_2;

public interface FoodRepository {
    /**
     * Requests are keyed only by date.
     */
    x_2<WeeklyMenu> getFoods(FoodRequest foodRequest);

    io.reactivex.b_2 refresh();
}
