/*
 * Provider that builds a new UpdateUserDataUseCase on each get from a repository provider and an
 * authorization handler provider, both read at that time. create and newInstance build the factory
 * or the use case directly.
 */
package app.userdata2;

import app.retry.UnauthorizedRetryHandler;
import javax.inject.Provider;
import userdata.UserDataRepository;

public final class UpdateUserDataUseCaseFactory implements Provider {
    private final Provider<UnauthorizedRetryHandler> authorizationErrorHandlerProvider;
    private final Provider<UserDataRepository> userDataRepositoryProvider;

    /**
     * Only stores the two providers; neither is called until get.
     */
    public UpdateUserDataUseCaseFactory(Provider<UserDataRepository> userDataRepositoryProvider, Provider<UnauthorizedRetryHandler> authorizationErrorHandlerProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.authorizationErrorHandlerProvider = authorizationErrorHandlerProvider;
    }

    public static UpdateUserDataUseCaseFactory create(Provider<UserDataRepository> userDataRepositoryProvider, Provider<UnauthorizedRetryHandler> authorizationErrorHandlerProvider) {
        return new UpdateUserDataUseCaseFactory(userDataRepositoryProvider, authorizationErrorHandlerProvider);
    }

    public static UpdateUserDataUseCase newInstance(UserDataRepository userDataRepository, UnauthorizedRetryHandler authorizationErrorHandler) {
        return new UpdateUserDataUseCase(userDataRepository, authorizationErrorHandler);
    }

    @Override  // javax.inject.Provider
    public UpdateUserDataUseCase get() {
        // A fresh use case per call, so each one needs its own setRequest before use.
        return UpdateUserDataUseCaseFactory.newInstance(this.userDataRepositoryProvider.get(), this.authorizationErrorHandlerProvider.get());
    }
}
