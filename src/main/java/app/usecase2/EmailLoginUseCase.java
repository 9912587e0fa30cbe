/*
 * Builds a Completable that first obtains gift options from UserAuthRepository and ignores them,
 * then loads the profile for the stored login credentials.
 */
package app.usecase2;

import io.reactivex.Completable;

import app.auth3.LoginCredentials;
import app.auth3.LoginRepository;
import app.rx.observer.BaseCompletableUseCase;
import userdata.UserAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginUseCase extends BaseCompletableUseCase {
    private final UserAuthRepository userAuthRepository;
    private final LoginRepository emailAuthRepository;
    public LoginCredentials request;

    public EmailLoginUseCase(UserAuthRepository userAuthRepository, LoginRepository emailAuthRepository) {
        this.userAuthRepository = userAuthRepository;
        this.emailAuthRepository = emailAuthRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        // getRequest is called inside the lambda, so request only has to be set by the time gift
        // options emit. If gift options fail, no profile load happens.
        return userAuthRepository.getGiftOptions()
                .flatMapCompletable(ignored -> emailAuthRepository
                        .loadProfile(getRequest())
                );
    }

    /**
     * Throws Kotlin's uninitialized-property exception when request was never set or was set to
     * null; the return null is never reached.
     */
    public final LoginCredentials getRequest() {
        LoginCredentials loginCredentials = this.request;
        if (loginCredentials != null) {
            return loginCredentials;
        }
        Intrinsics.throwUninitializedPropertyAccessException("request");
        return null;
    }

    public final void setRequest(LoginCredentials loginCredentials) {
        this.request = loginCredentials;
    }
}
