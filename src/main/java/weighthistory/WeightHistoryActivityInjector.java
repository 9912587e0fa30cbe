/*
 * Sets the presenter field of a WeightHistoryActivity to the given WeightHistoryPresenter.
 */
package weighthistory;

import com.jalvivo.bettermen.presentation.view.profile.history.WeightHistoryActivity;

public final class WeightHistoryActivityInjector {
    public static void injectPresenter(WeightHistoryActivity instance, WeightHistoryPresenter weightHistoryPresenter) {
        instance.presenter = weightHistoryPresenter;
    }
}
