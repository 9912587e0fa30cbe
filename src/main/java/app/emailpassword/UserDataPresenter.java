/*
 * Drives a password screen: typing toggles the button and hides any error, and continuing
 * validates the password, then runs the update-user use case with an email request built from it.
 * While the request runs, the view shows loading and a disabled button, and doFinally restores
 * both whatever the outcome. A ValidationException is shown inline. Any other error closes the
 * view and is posted to the auth flow, and success finishes the email flow. Every view call is
 * guarded by a null check on getView.
 */
package app.emailpassword;

import app.auth4.AuthFlow;
import app.base.BasePresenter;
import errors.ValidationException;
import app.log.LogFacade;
import app.usecase.UpdateUserUseCase;
import userdata.EmailUserRequest;
import validation.StringChecker;

public class UserDataPresenter extends BasePresenter<UserDataView> {
    private final AuthFlow coordinator;
    private final StringChecker passwordValidator;
    private final UpdateUserUseCase requestUserDataUseCase;

    public UserDataPresenter(UpdateUserUseCase requestUserDataUseCase, StringChecker passwordValidator, AuthFlow coordinator) {
        this.requestUserDataUseCase = requestUserDataUseCase;
        this.passwordValidator = passwordValidator;
        this.coordinator = coordinator;
    }

    public final void onPasswordChanged(String password) {
        UserDataView userDataView = getView();
        if (userDataView != null) {
            // An empty password disables the button and any non-empty one enables it; the real
            // check waits for onContinueClicked.
            userDataView.setButtonEnabled(password.length() > 0);
        }
        UserDataView userDataView2 = getView();
        if (userDataView2 != null) {
            userDataView2.hideError();
        }
    }

    public final void onContinueClicked(String password) {
        // An invalid password stops here, after continue has been disabled, so no request is sent.
        if (!isPasswordValid(password)) {
            return;
        }
        // The request is set on the shared use case instance right before execute is called on
        // that same instance.
        this.requestUserDataUseCase.setRequest(new EmailUserRequest(password));
        this.requestUserDataUseCase.execute()
                .doOnSubscribe(disposable -> {
                    UserDataView userDataView = getView();
                    if (userDataView != null) {
                        userDataView.setLoading(true);
                    }
                    UserDataView userDataView2 = getView();
                    if (userDataView2 != null) {
                        userDataView2.setButtonEnabled(false);
                    }
                })
                .doFinally(() -> {
                    UserDataView userDataView = getView();
                    if (userDataView != null) {
                        userDataView.setLoading(false);
                    }
                    UserDataView userDataView2 = getView();
                    if (userDataView2 != null) {
                        userDataView2.setButtonEnabled(true);
                    }
                })
                .doOnError(error -> {
                    LogFacade.LOGGER.log("Error occurred: " + error.getMessage());
                    if (error instanceof ValidationException) {
                        UserDataView userDataView = getView();
                        if (userDataView != null) {
                            userDataView.showError(((ValidationException) error).getError().getMessage());
                        }
                    } else {
                        UserDataView userDataView = getView();
                        if (userDataView != null) {
                            userDataView.close();
                        }
                        this.coordinator.postError(error);
                    }
                })
                .subscribe(() -> {
                    this.coordinator.finishEmailFlow();
                    UserDataView userDataView = getView();
                    if (userDataView != null) {
                        userDataView.close();
                    }
                }, throwable -> RemoveUserDataErrorHandler.INSTANCE.invoke(throwable));
    }

    /**
     * Returns the validator's verdict and, as a side effect on failure, disables the continue
     * control.
     */
    private final boolean isPasswordValid(String password) {
        boolean isValidPassword = this.passwordValidator.isValidPassword(password);
        if (!isValidPassword) {
            UserDataView userDataView = getView();
            if (userDataView != null) {
                userDataView.setContinueEnabled(false);
            }
        }
        return isValidPassword;
    }
}
