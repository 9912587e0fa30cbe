/*
 * Completable use case that sends the stored AcceptPolicyRequest to the user repository's
 * changePassword call and resubscribes through the unauthorized-retry handler. Callers must call
 * setRequest before the base class builds the Completable, because getRequest throws while the
 * request is unset.
 */
package app.session;

import app.policy.AcceptPolicyRequest;
import app.retry.UnauthorizedRetryHandler;
import app.rx.observer.BaseCompletableUseCase;
import io.reactivex.Completable;
import userdata.UserDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentUserUseCase extends BaseCompletableUseCase {

    private final UserDataRepository userRepository;
    private final UnauthorizedRetryHandler authorizationErrorHandler;

    /**
     * Stays null until setRequest is called; getRequest fails instead of returning that null.
     */
    public AcceptPolicyRequest request;

    public CurrentUserUseCase(UserDataRepository userRepository,
                              UnauthorizedRetryHandler authorizationErrorHandler) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(authorizationErrorHandler, "authorizationErrorHandler");
        this.userRepository = userRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        Completable completable = userRepository
                .changePassword(getRequest())
                .retryWhen(authorizationErrorHandler);
        Intrinsics.checkNotNullExpressionValue(completable, "userRepository\n         \u2026uthorizationErrorHandler)");
        return completable;
    }

    public final AcceptPolicyRequest getRequest() {
        AcceptPolicyRequest acceptPolicyRequest = this.request;
        if (acceptPolicyRequest != null) {
            return acceptPolicyRequest;
        }
        // Throws Kotlin's uninitialized-property exception, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("request");
        return null;
    }

    public final void setRequest(AcceptPolicyRequest acceptPolicyRequest) {
        Intrinsics.checkNotNullParameter(acceptPolicyRequest, "<set-?>");
        this.request = acceptPolicyRequest;
    }
}
