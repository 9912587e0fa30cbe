/*
 * Main-screen tabs, each carrying the R.id resource id that getItemId returns.
 */
package app.main.presenter;

import com.jalvivo.bettermen.R;

public enum MainTab {
    TAB_PROGRAMS(R.id.action_workouts),
    TAB_FOOD(R.id.action_food),
    TAB_PROFILE(R.id.action_profile);

    private final int itemId;

    MainTab(int itemId) {
        this.itemId = itemId;
    }

    public final int getItemId() {
        return this.itemId;
    }
}
