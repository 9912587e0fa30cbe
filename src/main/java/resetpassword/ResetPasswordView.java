/*
 * Callbacks the reset-password presenter uses to show loading, errors, email validity and button
 * state, and to close the dialog.
 */
package resetpassword;

import app.base.ProgressView;

public interface ResetPasswordView extends ProgressView {

    void setLoading(boolean show);

    void showError(String error);

    void clearEmailError();

    void dismissDialog();

    void setEmailValid(final boolean isEmailValid);

    void setButtonEnabled(boolean b);
}
