/*
 * Presenter for a password-sent screen whose onViewAttached does nothing.
 */
package app.password;

import app.base.BasePresenter;

public final class PasswordSentPresenter extends BasePresenter<Object> {

    public final void onViewAttached() {

    }
}
