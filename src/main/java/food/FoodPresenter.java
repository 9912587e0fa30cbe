/*
 * Drives the daily-menu screen. It loads the weekly menu for a set of dates, maps it into per-day
 * models, tells the attached FoodView what to show, and checks user properties to decide whether
 * to offer the plan dialog. onDatesChanged stores the dates, clears the shown menus and starts a
 * load from the first date. On success, loadFood maps the result against those stored dates, then
 * updates the menus, selects a day and restyles the tabs, in that order. Most view calls go
 * through getView2 and are skipped while no view is set.
 */
package food;

import app.base.BasePresenter;

import app.common.DateUtils;

import app.entity.UserPropertiesEntity;

import app.food.list.FoodRequestLoader;

import app.log.LogFacade;

import app.mapper.MenuMapper;

import app.menu.DailyMenu;

import app.menu.model.WeeklyMenu;

import app.rx.observer.LoggingSingleObserver;

import app.state.ErrorPresenter;

import app.state.LoadState;

import app.userdata2.GetUserPropertiesUseCase;

import food2.FoodRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import meals.MealAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class FoodPresenter extends BasePresenter<FoodView> {
    private final GetUserPropertiesUseCase userPropertiesUseCase;
    /**
     * -1 means no day chosen yet, in which case a successful load picks today or the first day.
     * Only selectDay replaces it.
     */
    private int selectedIndex;
    private LoadState loadingState;
    /**
     * Null until onDatesChanged runs. Both loadSelectedDay and the success path need it set.
     */
    private List<Long> selectedDates;
    /**
     * Replaced rather than mutated: emptied on each date change and swapped for each new mapping.
     */
    private List<DailyMenu> dailyMenus;
    private FoodView view2;

    private final MenuMapper foodMapper;

    private final FoodRequestLoader foodUseCase;

    private final MealAnalytics foodAnalytics;

    public FoodPresenter(MenuMapper foodMapper, FoodRequestLoader getFoodUseCase, GetUserPropertiesUseCase getCurrentUserPropertiesUseCase, MealAnalytics foodAnalytics) {
        Intrinsics.checkNotNullParameter(foodMapper, "foodMapper");
        Intrinsics.checkNotNullParameter(getFoodUseCase, "getFoodUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserPropertiesUseCase, "getCurrentUserPropertiesUseCase");
        Intrinsics.checkNotNullParameter(foodAnalytics, "foodAnalytics");
        this.foodMapper = foodMapper;
        this.foodUseCase = getFoodUseCase;
        this.userPropertiesUseCase = getCurrentUserPropertiesUseCase;
        this.foodAnalytics = foodAnalytics;
        this.selectedIndex = -1;
        this.loadingState = LoadState.IDLE;
        this.dailyMenus = new ArrayList<>();
    }

    /**
     * Returns the position of the first menu whose day falls on today's calendar day, or -1 when
     * there is none, as when a past week is shown.
     */
    private final int findTodayIndex(List<DailyMenu> dailyMenuVms) {
        Calendar calendar = Calendar.getInstance();
        int i = 0;
        int length = dailyMenuVms.size();
        while (i < length) {
            DailyMenu dailyMenuVm = dailyMenuVms.get(i);
            if (DateUtils.instance.isSameDay(calendar, System.currentTimeMillis(), dailyMenuVm.getDayModel().getTime())) {
                return i;
            }
            i += 1;
        }
        return -1;
    }

    private final void loadFood(long selectedDate) {
        // The previous request is disposed before the new one is set up, so loads for successive
        // dates do not run side by side.
        foodUseCase.dispose();
        loadingState = LoadState.LOADING;
        updateLoadingView();
        FoodView foodView = getView2();

        if (foodView != null) {
            // Clears an earlier error layout before the new request starts.
            foodView.hideLoading();
        }

        foodUseCase.setFoodRequest(new FoodRequest(selectedDate));
        foodUseCase.execute(new LoggingSingleObserver<WeeklyMenu>() {
            @Override
            public void onSuccess(WeeklyMenu t) {
                Intrinsics.checkNotNullParameter(t, "t");
                super.onSuccess(t);
                LogFacade.BroadcastTree broadcastTree = LogFacade.broadcaster;
                broadcastTree.verbose("getFoodUseCase %s", new Object[]{t});
                FoodPresenter.this.loadingState = LoadState.IDLE;
                FoodPresenter.this.updateLoadingView();
                FoodPresenter foodPresenter = FoodPresenter.this;
                MenuMapper mapper = foodPresenter.foodMapper;
                List<app.menu.model.DailyMenu> list2 = t.getDailyMenus();
                List<Long> list3 = foodPresenter.selectedDates;
                // Throws if selectedDates was never set. Only onDatesChanged sets it.
                Intrinsics.checkNotNull(list3);
                foodPresenter.dailyMenus = mapper.toMenuVMs(list2,list3);
                broadcastTree.verbose("dailyMenus size= %s %s", new Object[]{foodPresenter.dailyMenus.size(), foodPresenter.dailyMenus});
                if (FoodPresenter.this.getView2() != null) {
                    FoodView foodView = FoodPresenter.this.getView2();
                    Intrinsics.checkNotNull(foodView);
                    foodView.updateMenus(foodPresenter.dailyMenus);
                    // With no prior selection the view jumps to today, or to the first day when
                    // today is not in the list. Otherwise the selected index is used.
                    int index = foodPresenter.selectedIndex;
                    if (foodPresenter.selectedIndex == -1) {
                        // Worked example: today at position 3 selects 3, and a result of -1
                        // becomes 0.
                        index = RangesKt.coerceAtLeast(0, foodPresenter.findTodayIndex(foodPresenter.dailyMenus));
                    }
                    FoodView foodView2 = FoodPresenter.this.getView2();
                    Intrinsics.checkNotNull(foodView2);
                    // The pager moves before showDailyMenus runs, so the colour step there reads
                    // the new current item.
                    foodView2.selectDay(index);
                    FoodView foodView3 = FoodPresenter.this.getView2();
                    Intrinsics.checkNotNull(foodView3);
                    foodView3.showDailyMenus(foodPresenter.dailyMenus);
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                // Loading state is reset on error just as on success, so the progress overlay is
                // hidden either way.
                FoodPresenter.this.loadingState = LoadState.IDLE;
                FoodPresenter.this.updateLoadingView();
                // The instance is created with the view and the error and is not kept.
                new ErrorPresenter<>(FoodPresenter.this.getView2(), e);
            }
        });
    }

    /**
     * Offers the plan dialog only when properties arrived, a view is attached and the plan is
     * missing a value.
     */
    private final void handleUserProperties(UserPropertiesEntity userPropertiesEntity) {
        if (userPropertiesEntity == null) {
            return;
        }
        if (isPlanEmpty(userPropertiesEntity)) {
            FoodView foodView = getView2();
            if (foodView != null) {
                foodView.showPlanDialog();
            }
        }
    }

    private final boolean isPlanEmpty(UserPropertiesEntity userPropertiesEntity) {
        // Any single zero counts as empty. For example, height 180 with weight 0 gives true.
        return userPropertiesEntity.getHeight() == 0.0d || userPropertiesEntity.getWeight() == 0.0d || userPropertiesEntity.getPhysicallyActivity() == 0;
    }

    /**
     * The overlay is visible exactly while loadingState is LOADING.
     */
    private final void updateLoadingView() {
        FoodView foodView = getView2();
        if (foodView != null) {
            foodView.setProgressVisible(this.loadingState == LoadState.LOADING);
        }
    }

    @Override
    public void unbindView() {
        // Both the user-properties request and the food request are disposed here.
        userPropertiesUseCase.dispose();
        foodUseCase.dispose();
        super.unbindView();
    }

    /**
     * bindView registers the view with BasePresenter, and setView also stores it in view2, which
     * the callbacks here read.
     */
    public void attachView(FoodView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        setView(view);
    }

    @Override
    protected void setView(FoodView view) {
        this.view2 = view;
    }

    public final void loadUserProperties() {
        this.foodAnalytics.trackMealSkipped();
        this.userPropertiesUseCase.execute(new LoggingSingleObserver<UserPropertiesEntity>() {
            @Override
            public void onSuccess(UserPropertiesEntity t) {
                Intrinsics.checkNotNullParameter(t, "t");
                super.onSuccess(t);
                FoodPresenter.this.handleUserProperties(t);
            }
        });
    }


    protected FoodView getView2() {
        return this.view2;
    }

    /**
     * Reached from the pager's page listener. It only records the index and restyles the tabs
     * against menus already loaded, with no new request.
     */
    public final void selectDay(int index) {
        this.selectedIndex = index;
        FoodView foodView = getView2();
        if (foodView != null) {
            foodView.showDailyMenus(this.dailyMenus);
        }
    }

    /**
     * Repeats the request onDatesChanged made, starting from the first stored date.
     */
    public final void loadSelectedDay() {
        List<Long> list = this.selectedDates;
        Intrinsics.checkNotNull(list);
        loadFood(list.get(0));
    }

    public final void onDatesChanged(List<Long> dates) {
        Intrinsics.checkNotNullParameter(dates, "dates");
        selectedDates = dates;
        // Pushing an empty list first clears the previous week's pages while the new week loads.
        this.dailyMenus = new ArrayList<>();
        FoodView foodView = getView2();
        if (foodView != null) {
            foodView.updateMenus(this.dailyMenus);
        }
        loadFood(dates.get(0));
    }
}
