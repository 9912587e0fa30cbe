/*
 * Checks that a last name is non-empty and reports the result to the attached view, if any.
 */
package lastname;

import app.base.BasePresenter;

public final class ChangeLastNamePresenter extends BasePresenter<ChangeLastNameView> {
    public final void validateLastName(String lastName) {
        ChangeLastNameView view = getView();
        if (view != null) {
            view.setInputValid(lastName.length() > 0);
        }
    }
}
