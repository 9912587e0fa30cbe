/*
 * Contract for fetching a WeeklyMenu for a given request and for refreshing the stored food data.
 */
package food2;

import app.menu.model.WeeklyMenu;

import io.reactivex.Single;

public interface FoodRepository {
    Single<WeeklyMenu> getFoods(FoodRequest foodRequest);

    io.reactivex.Completable refresh();
}
