package app.emailpassword;

import app.auth4.AuthFlow;
import app.usecase.UpdateUserUseCase;
import validation.StringChecker;

/**
 * The name LoginFlowModule builds the email user's data request under; the work is UserDataPresenter's.
 */
public final class RequestDataPresenter extends UserDataPresenter {

    public RequestDataPresenter(UpdateUserUseCase requestDataUseCase, StringChecker validator, AuthFlow coordinator) {
        super(requestDataUseCase, validator, coordinator);
    }
}
