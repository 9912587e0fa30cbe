/*
 * Drives the reset-password form: onEmailChanged clears the error and updates validity as the
 * email text changes, and resetPassword validates the email, then runs the reset use case as a
 * Completable, toggling loading and the button around it. Each view call reads getView again and
 * is skipped when it is null, so callbacks that arrive after the view detaches leave it untouched.
 */
package resetpassword;

import app.auth3.EmailRequest;

import app.base.BasePresenter;

import app.rx.observer.LoggingCompletableObserver;

import app.state.ErrorPresenter;

import app.usecase2.EmailLoginUseCase;

import errors.ValidationException;

import validation.StringChecker;

public final class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    private final StringChecker emailValidator;
    private final EmailLoginUseCase resetPasswordUseCase;

    public ResetPasswordPresenter(StringChecker emailValidator
            , EmailLoginUseCase resetPasswordUseCase) {
        super();
        this.emailValidator   = emailValidator;
        this.resetPasswordUseCase   = resetPasswordUseCase;
    }

    /**
     * Returns the validator's verdict; only a failing email is pushed to the view, marked invalid.
     */
    private boolean validateEmail(String email) {
        boolean clean = emailValidator.isValid(email);
        if(!clean) {
            ResetPasswordView view = getView();
            if(view != null) {
                view.setEmailValid(emailValidator.isValid(email));
            }
        }
        return clean;
    }

    public void resetPassword(String email) {
        // An invalid email stops here, so no request is built or sent.
        if(validateEmail(email)){
            resetPasswordUseCase.setRequest(new EmailRequest(email));

            // Shows the progress state while the request runs, then restores the form
            resetPasswordUseCase.
                    prepareCompletable()
                    .doOnSubscribe(disposable -> {
                        ResetPasswordView view = getView();
                        if (view != null) {
                            view.setLoading(true);
                        }
                        view = getView();
                        if (view != null) {
                            view.setButtonEnabled(false);
                        }
                    }).doFinally(() -> {
                        // doFinally restores the loading indicator and re-enables the button
                        // whether the request completes, fails or is disposed.
                        ResetPasswordView view = getView();
                        if (view != null) {
                            view.setLoading(false);
                        }
                        view = getView();
                        if (view != null) {
                            view.setButtonEnabled(true);
                        }
                    })
                    .doOnComplete(() -> {
                        ResetPasswordView view = getView();
                        if (view != null) {
                            view.dismissDialog();
                        }
                    })
                    .doOnError(e -> {
                        // Validation failures show their own message on the form; any other error
                        // is handed to a new ErrorPresenter with the current view.
                        if (e instanceof ValidationException) {
                            ResetPasswordView view = getView();
                            if (view != null) {
                                view.showError(((ValidationException) e).getError().getMessage());
                            }
                        } else {
                            new ErrorPresenter<>(getView(), e);
                        }
                    })
                    .subscribe(new LoggingCompletableObserver());
        }
    }

    public void onEmailChanged(String email) {
        // Clearing first removes a stale error before validity is recomputed for the new text.
        ResetPasswordView view = getView();
        if(view != null) {
            view.clearEmailError();
        }
        view = getView();
        if(view != null) {
            view.setEmailValid(emailValidator.isValid(email));
        }
    }

}
