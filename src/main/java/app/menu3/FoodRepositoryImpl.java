/*
 * Resolves the menu for one week of a repeating cycle. It first asks the REST store for the whole
 * menu list, and the returned data state picks the source: 1 means fresh data, which is saved to
 * the local store and indexed directly; 2 means not modified, which reads the local store unless
 * nothing is cached; any other state reads only the local store. `cycleIndex` maps the request
 * date and the cycle length to a week. Any error in the chain falls back to the cached menu when a
 * week count is stored. `refresh` empties the local store.
 */
package app.menu3;

import app.log.LogFacade;

import app.mapper.WeekCycleCalculator;

import app.menu.model.WeeklyMenu;

import food2.FoodRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FoodRepositoryImpl implements food2.FoodRepository {
    private final WeekCycleCalculator dateWeekMapper;
    private final LocalFoodStore foodLocalStore;
    private final RestFoodStore foodRestStore;

    public FoodRepositoryImpl(LocalFoodStore foodLocalStore, RestFoodStore foodRestStore, WeekCycleCalculator dateWeekMapper) {
        Intrinsics.checkNotNullParameter(foodLocalStore, "foodLocalStore");
        Intrinsics.checkNotNullParameter(foodRestStore, "foodRestStore");
        Intrinsics.checkNotNullParameter(dateWeekMapper, "dateWeekMapper");
        this.foodLocalStore = foodLocalStore;
        this.foodRestStore = foodRestStore;
        this.dateWeekMapper = dateWeekMapper;
    }

    /**
     * The interface entry point, which delegates to `getMenu` without changing anything.
     */
    @Override // food2.FoodRepository
    public Single<WeeklyMenu> getFoods(FoodRequest foodRequest) {
        return getMenu(foodRequest);
    }

    public Single<WeeklyMenu> getMenu(FoodRequest foodRequest) {
        Intrinsics.checkNotNullParameter(foodRequest, "foodRequest");
        LogFacade.INSTANCE.verbose("getting menus %s", foodRequest);
        Single<WeeklyMenu> menu = this.foodRestStore.getFood(foodRequest).<WeeklyMenu>flatMap(weeklyMenus -> {
            // 1: fresh data from the network, 2: not modified, anything else falls back to the local store
            switch (weeklyMenus.getDataState()) {
                case 1: {
                    LogFacade.INSTANCE.debug("Data is fresh!");
                    List<WeeklyMenu> data = weeklyMenus.getData();
                    Intrinsics.checkNotNull(data);
                    this.foodLocalStore.saveMenus(data);
                    // The index is treated as 1-based: for a four-week list where `cycleIndex`
                    // returns 3, `data.get(2)` is returned, which is the third week.
                    int week = this.dateWeekMapper.cycleIndex(foodRequest.getDate(), data.size());
                    return Single.just(data.get(week - 1));
                }
                case 2: {
                    LogFacade.INSTANCE.debug("Data not modified");
                    // A null count means nothing has been cached yet, so the not-modified response
                    // body is stored and used instead.
                    Integer weeksCount = this.foodLocalStore.getCachedWeek();
                    if (weeksCount == null) {
                        List<WeeklyMenu> data = weeklyMenus.getData();
                        Intrinsics.checkNotNull(data);
                        this.foodLocalStore.saveMenus(data);
                        int week = this.dateWeekMapper.cycleIndex(foodRequest.getDate(), data.size());
                        return Single.just(data.get(week - 1));
                    }
                    // With a cached count, the week is read back from the database, and the body
                    // of this response is not used.
                    int week = this.dateWeekMapper.cycleIndex(foodRequest.getDate(), weeksCount);
                    return Single.just(this.foodLocalStore.loadMenu(week, weeksCount));
                }
                default: {
                    LogFacade.INSTANCE.debug("Data from the local store");
                    Integer weeksCount = this.foodLocalStore.getCachedWeek();
                    if (weeksCount != null) {
                        int week = this.dateWeekMapper.cycleIndex(foodRequest.getDate(), weeksCount);
                        return Single.just(this.foodLocalStore.loadMenu(week, weeksCount));
                    }
                    // This error reaches `onErrorResumeNext` below, which finds the same null
                    // count and passes the error on to the subscriber.
                    return Single.error(new Throwable());
                }
            }
        });
        // Errors from the network call and from the lambda above both land here. That includes an
        // index out of range from `data.get` or a failed not-null check, and the cache is tried
        // one more time.
        Single<WeeklyMenu> resumed = menu.onErrorResumeNext(throwable -> {
            LogFacade.INSTANCE.error(throwable, "Error occurred, data resumed!");
            Integer weeksCount = this.foodLocalStore.getCachedWeek();
            if (weeksCount != null) {
                int week = this.dateWeekMapper.cycleIndex(foodRequest.getDate(), weeksCount);
                return Single.just(this.foodLocalStore.loadMenu(week, weeksCount));
            }
            return Single.error(throwable);
        });
        Intrinsics.checkNotNullExpressionValue(resumed, "override fun getMenu(foo\u2026unt])\n            }\n    }");
        return resumed;
    }

    @Override // food2.FoodRepository
    public Completable refresh() {
        // The clearing runs only when the `Completable` is subscribed, not when `refresh` is
        // called.
        Completable completable = Completable.fromRunnable(() -> this.foodLocalStore.clear());
        Intrinsics.checkNotNullExpressionValue(completable, "fromRunnable { foodLocalStore.clear() }");
        return completable;
    }
}
