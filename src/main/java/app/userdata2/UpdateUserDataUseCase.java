/*
 * Sends the ChangePasswordRequest set on this use case through updateUserData and emits the
 * resulting user. setRequest must be called before buildUseCaseCompletable runs, since the getter
 * throws while the request is unset.
 */
package app.userdata2;

import app.entity.User;
import app.rx.observer.BaseSingleUseCase;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import userdata.ChangePasswordRequest;
import userdata.UserDataRepository;
import app.retry.UnauthorizedRetryHandler;

public final class UpdateUserDataUseCase extends BaseSingleUseCase<User> {
    /**
     * Null until setRequest is called; getRequest throws while it is null.
     */
    public ChangePasswordRequest request;
    private final UnauthorizedRetryHandler authorizationErrorHandler;
    private final UserDataRepository userDataRepository;

    /**
     * Both dependencies are checked before either field is set.
     */
    public UpdateUserDataUseCase(UserDataRepository userDataRepository, UnauthorizedRetryHandler authorizationErrorHandler) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(authorizationErrorHandler, "authorizationErrorHandler");
        this.userDataRepository = userDataRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
    }

    public final ChangePasswordRequest getRequest() {
        ChangePasswordRequest request = this.request;
        if(request == null) {
            // Throws UninitializedPropertyAccessException, so the null return after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("request");
            return null;
        }
        return request;
    }

    public final void setRequest(ChangePasswordRequest request) {
        // A null request is rejected here, so once set the field stays non-null.
        Intrinsics.checkNotNullParameter(request, "<set-?>");
        this.request = request;
    }

    /**
     * The repository's Single is passed through retryWhen with the authorization error handler, and that
     * result is returned.
     */
    @Override  // app.rx.observer.BaseSingleUseCase
    protected Single<User> buildUseCaseCompletable() {
        Single<User> single = this.userDataRepository.updateUserData(this.getRequest()).retryWhen(this.authorizationErrorHandler);
        Intrinsics.checkNotNullExpressionValue(single, "userDataRepository.updat…uthorizationErrorHandler)");
        return single;
    }
}
