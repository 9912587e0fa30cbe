/*
 * Builds a Completable that calls loginWithFacebook on LoginRepository with the stored
 * EmailRegistrationRequest, saves the resulting user, and resubscribes to the chain as
 * UnauthorizedRetryHandler decides.
 */
package app.usecase2;

import io.reactivex.Completable;

import app.auth2.EmailRegistrationRequest;
import app.auth3.LoginRepository;
import app.retry.UnauthorizedRetryHandler;
import app.rx.observer.BaseCompletableUseCase;
import userdata.UserDataRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registration using email.
 */
public final class EmailRegistrationUseCase extends BaseCompletableUseCase {
    private final LoginRepository emailRegistrationRepository;
    private final UserDataRepository userDataRepository;
    private final UnauthorizedRetryHandler authorizationErrorHandler;
    public EmailRegistrationRequest request;

    public EmailRegistrationUseCase(LoginRepository emailRegistrationRepository, UserDataRepository userDataRepository, UnauthorizedRetryHandler authorizationErrorHandler) {
        this.emailRegistrationRepository = emailRegistrationRepository;
        this.userDataRepository = userDataRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        // Unlike the login use cases, getRequest runs here when the chain is built, so request
        // must be set before buildUseCaseCompletable is called. A retry resubscribes to the same
        // Single and reuses that request. saveUser runs only after that Single emits a user.
        return emailRegistrationRepository.loginWithFacebook(getRequest())
                .flatMapCompletable(user -> userDataRepository.saveUser(user))
                .retryWhen(authorizationErrorHandler);
    }

    /**
     * Throws Kotlin's uninitialized-property exception if request is null; the trailing return is
     * unreachable.
     */
    public final EmailRegistrationRequest getRequest() {
        EmailRegistrationRequest emailRegistrationRequest = this.request;
        if (emailRegistrationRequest != null) {
            return emailRegistrationRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("request");
        return null;
    }

    public final void setRequest(EmailRegistrationRequest emailRegistrationRequest) {
        this.request = emailRegistrationRequest;
    }
}
