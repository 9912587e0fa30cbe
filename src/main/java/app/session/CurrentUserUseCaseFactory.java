/*
 * Provider that builds a new CurrentUserUseCase on each get(), taking the repository and the retry
 * handler from their providers at that moment. create and newInstance are static shortcuts that
 * build the factory or the use case directly.
 */
package app.session;

import app.retry.UnauthorizedRetryHandler;
import javax.inject.Provider;
import userdata.UserDataRepository;

public final class CurrentUserUseCaseFactory implements Provider<CurrentUserUseCase> {
    private final Provider<UserDataRepository> userRepositoryProvider;
    private final Provider<UnauthorizedRetryHandler> errorHandlerProvider;

    public CurrentUserUseCaseFactory(Provider<UserDataRepository> userRepositoryProvider, Provider<UnauthorizedRetryHandler> errorHandlerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CurrentUserUseCaseFactory create(Provider<UserDataRepository> userRepositoryProvider, Provider<UnauthorizedRetryHandler> errorHandlerProvider) {
        return new CurrentUserUseCaseFactory(userRepositoryProvider, errorHandlerProvider);
    }

    public static CurrentUserUseCase newInstance(UserDataRepository userRepository, UnauthorizedRetryHandler authorizationErrorHandler) {
        return new CurrentUserUseCase(userRepository, authorizationErrorHandler);
    }

    @Override // javax.inject.Provider
    public CurrentUserUseCase get() {
        // Each get() builds a new use case, so each caller has its own request field and one
        // caller's setRequest does not affect another's.
        return newInstance(this.userRepositoryProvider.get(), this.errorHandlerProvider.get());
    }
}
