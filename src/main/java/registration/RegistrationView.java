/*
 * Callbacks the registration presenter uses to drive the screen: loading state, error and success
 * messages, per-field validity, and whether submit is enabled.
 */
package registration;

import app.base.ProgressView;

public interface RegistrationView extends ProgressView {
    void showLoadingIndicator(boolean show);
    void showError(String message);
    void showRegisteredSuccess();
    void showRegistrationFailed();
    void showEmailValid(boolean valid);
    void showFirstNameValid(boolean valid);
    void showLastNameValid(boolean valid);
    void showPasswordValid(boolean valid);
    void showSubmitEnabled(boolean enabled);
}
