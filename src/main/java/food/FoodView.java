/*
 * Operations FoodPresenter calls on the daily-menu screen for progress, errors, menus, the
 * selected day and the plan dialog.
 */
package food;

import app.base.ProgressView;

import app.menu.DailyMenu;

import java.util.List;

public interface FoodView extends ProgressView {
    void showDailyMenus(List<DailyMenu> dailyMenuVms);

    void setProgressVisible(boolean visible);

    void hideLoading();

    void selectDay(int index);

    void updateMenus(List<DailyMenu> dailyMenuVms);

    void showPlanDialog();
}
