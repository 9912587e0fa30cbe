package app.session;

import app.policy.AcceptPolicyRequest;
import app.retry.UnauthorizedRetryHandler;
import app.rx.observer.BaseCompletableUseCase;
import io.reactivex.b_2;
import userdata.UserDataRepository;

import wm.Intrinsics;

public final class CurrentUserUseCase extends BaseCompletableUseCase {

    private final UserDataRepository userRepository;
    private final UnauthorizedRetryHandler authorizationErrorHandler;

    public AcceptPolicyRequest request;

    public CurrentUserUseCase(UserDataRepository userRepository,
                              UnauthorizedRetryHandler authorizationErrorHandler) {
        Intrinsics.g(userRepository, "userRepository");
        Intrinsics.g(authorizationErrorHandler, "authorizationErrorHandler");
        this.userRepository = userRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
    }

    @Override
    protected b_2 buildUseCaseCompletable() {
        b_2 completable = userRepository
                .changePassword(getRequest())
                .y(authorizationErrorHandler);
        Intrinsics.f(completable, "userRepository\n         \u2026uthorizationErrorHandler)");
        return completable;
    }

    public final AcceptPolicyRequest getRequest() {
        AcceptPolicyRequest acceptPolicyRequest = this.request;
        if (acceptPolicyRequest != null) {
            return acceptPolicyRequest;
        }
        Intrinsics.x("request");
        return null;
    }

    public final void setRequest(AcceptPolicyRequest acceptPolicyRequest) {
        Intrinsics.g(acceptPolicyRequest, "<set-?>");
        this.request = acceptPolicyRequest;
    }
}
