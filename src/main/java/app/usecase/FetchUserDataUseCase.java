/*
 * Runs the repository's verifyEmail call with a FacebookUserRequest that the caller must first
 * store through setRequest.
 */
package app.usecase;

import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import userdata.FacebookUserRequest;
import userdata.UserDataRepository;

public final class FetchUserDataUseCase extends BaseCompletableUseCase {
    
    public FacebookUserRequest request;
    
    private final UserDataRepository userRepository;

    public FetchUserDataUseCase(UserDataRepository userDataRepository) {
        super();
        Intrinsics.checkNotNullParameter(userDataRepository, "userRepository");
        this.userRepository = userDataRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        // The request is read while the Completable is built, so building before setRequest throws
        // UninitializedPropertyAccessException.
        return this.userRepository.verifyEmail(getRequest());
    }

    public final FacebookUserRequest getRequest() {
        // Reports an unset request by throwing instead of returning null; the trailing return is
        // never reached.
        FacebookUserRequest facebookUserRequest = this.request;
        if (facebookUserRequest != null) {
            return facebookUserRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("request");
        return null;
    }

    public final void setRequest(FacebookUserRequest facebookUserRequest) {
        // Null is rejected with NullPointerException.
        Intrinsics.checkNotNullParameter(facebookUserRequest, "<set-?>");
        this.request = facebookUserRequest;
    }
}
