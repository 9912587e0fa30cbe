/*
 * Collects an email for a Facebook user and submits it through the fetch-user-data use case. The
 * view calls onEmailChanged on each edit, which only clears the error and gates the submit button;
 * the address is checked by the validator only when submit runs. A valid address is stored on the
 * use case as a request with the current Facebook token before execute is called. Every view call
 * re-reads getView and skips a null view, so results that arrive after the view detaches touch
 * only the coordinator.
 */
package app.facebookemail;

import app.auth4.AuthFlow;
import app.base.BasePresenter;
import app.log.LogFacade;
import app.usecase.FetchUserDataUseCase;
import com.facebook.AccessToken;
import errors.ValidationException;
import kotlin.jvm.internal.Intrinsics;
import userdata.FacebookUserRequest;
import validation.StringChecker;

/**
 * Sends the email a Facebook user typed in, with the current Facebook token, so the personal data
 * request can reach them. A server-side validation error stays in the dialog; any other error
 * closes it and goes to the auth flow.
 */
public final class FacebookEmailPresenter extends BasePresenter<FacebookEmailView> {
    private final FetchUserDataUseCase requestDataUseCase;
    private final StringChecker validator;
    private final AuthFlow coordinator;

    public FacebookEmailPresenter(FetchUserDataUseCase requestDataUseCase, StringChecker validator, AuthFlow coordinator) {
        Intrinsics.checkNotNullParameter(requestDataUseCase, "requestDataUseCase");
        Intrinsics.checkNotNullParameter(validator, "validator");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.requestDataUseCase = requestDataUseCase;
        this.validator = validator;
        this.coordinator = coordinator;
    }

    /**
     * Any edit clears an earlier error, and submit is enabled for any non-empty text, so format
     * errors appear only after a submit.
     */
    public final void onEmailChanged(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        FacebookEmailView view = getView();
        if (view != null) {
            view.hideEmailError();
        }
        view = getView();
        if (view != null) {
            view.setSubmitEnabled(email.length() > 0);
        }
    }

    public final void submit(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // The same flag drives the view: per the view contract, true hides the error and false
        // shows the invalid-email text.
        boolean valid = validator.isValid(email);
        FacebookEmailView view = getView();
        if (view != null) {
            view.updateEmailError(valid);
        }
        // An invalid address sends no request.
        if (!valid) {
            return;
        }
        // The request is set before execute is called, so that execution carries this email and
        // the token read at submit time.
        requestDataUseCase.setRequest(new FacebookUserRequest(AccessToken.getCurrentAccessToken().getToken(), email));
        requestDataUseCase.execute()
                .doOnSubscribe(disposable -> {
                    FacebookEmailView v = getView();
                    if (v != null) {
                        v.showProgress(true);
                    }
                    v = getView();
                    if (v != null) {
                        v.setSubmitEnabled(false);
                    }
                })
                .doFinally(() -> {
                    FacebookEmailView v = getView();
                    if (v != null) {
                        v.showProgress(false);
                    }
                    v = getView();
                    if (v != null) {
                        v.setSubmitEnabled(true);
                    }
                })
                .subscribe(() -> {
                    // On success the coordinator's Facebook flow is finished before the dialog
                    // closes.
                    coordinator.finishFacebookFlow();
                    FacebookEmailView v = getView();
                    if (v != null) {
                        v.close();
                    }
                }, error -> {
                    // Every failure is logged before it is split by type.
                    LogFacade.LOGGER.log("Facebook email request failed: " + error.getMessage());
                    if (error instanceof ValidationException) {
                        FacebookEmailView v = getView();
                        if (v != null) {
                            v.showEmailError(((ValidationException) error).getError().getMessage());
                        }
                    } else {
                        FacebookEmailView v = getView();
                        if (v != null) {
                            v.close();
                        }
                        coordinator.postError(error);
                    }
                });
    }
}
