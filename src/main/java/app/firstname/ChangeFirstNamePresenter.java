/*
 * Checks a first name and tells the bound view whether it is valid; with no view bound the check
 * does nothing.
 */
package app.firstname;

import app.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeFirstNamePresenter extends BasePresenter<ChangeFirstNameView> {
    public final void updateFirstName(String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        ChangeFirstNameView view = getView();
        if (view != null) {
            // Only an empty string is invalid, e.g. "" gives false and " " gives true.
            view.setNameValid(firstName.length() > 0);
        }
    }
}
