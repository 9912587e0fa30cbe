/*
 * Runs the repository's updatePreferences call with an EmailUserRequest that the caller stores
 * through setRequest before building.
 */
package app.usecase;

import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import userdata.EmailUserRequest;
import userdata.UserDataRepository;

public final class UpdateUserUseCase extends BaseCompletableUseCase {
    
    public EmailUserRequest request;
    
    private final UserDataRepository userRepository;

    public UpdateUserUseCase(UserDataRepository userDataRepository) {
        super();
        Intrinsics.checkNotNullParameter(userDataRepository, "userRepository");
        this.userRepository = userDataRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        // getRequest runs while the Completable is built, so building with no request set throws
        // UninitializedPropertyAccessException.
        return this.userRepository.updatePreferences(getRequest());
    }

    public final EmailUserRequest getRequest() {
        // The trailing return null is never reached, because the preceding call always throws.
        EmailUserRequest emailUserRequest = this.request;
        if (emailUserRequest != null) {
            return emailUserRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("request");
        return null;
    }

    public final void setRequest(EmailUserRequest emailUserRequest) {
        // A null argument throws NullPointerException and leaves the previous request in place.
        Intrinsics.checkNotNullParameter(emailUserRequest, "<set-?>");
        this.request = emailUserRequest;
    }
}
