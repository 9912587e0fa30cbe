/*
 * Gives the weight-entry activity its presenter by writing its presenter field directly, so that
 * field must stay public.
 */
package app.profile.weight;

import com.jalvivo.bettermen.presentation.view.profile.history.edit.EditWeightEntryActivity;

public final class EditWeightEntryInjector {
    public static void injectPresenter(EditWeightEntryActivity editWeightEntryActivity, EditWeightEntryPresenter editWeightEntryPresenter) {
        editWeightEntryActivity.presenter = editWeightEntryPresenter;
    }
}
