/*
 * Supplies an UnauthorizedRetryHandler by passing the UserAuthRepository from its provider to
 * UseCaseModule.provideUserUseCase, which wraps it in a new handler. Each get() yields a separate
 * handler around whatever repository the provider returns at that moment. A null repository fails
 * inside the module's parameter check.
 */
package app.di2;

import javax.inject.Provider;

import app.retry.UnauthorizedRetryHandler;
import userdata.UserAuthRepository;
import dagger.internal.Preconditions;

public final class UserFactory implements Provider<UnauthorizedRetryHandler> {
    private final UseCaseModule module;
    private final Provider<UserAuthRepository> repositoryProvider;

    public UserFactory(UseCaseModule module, Provider<UserAuthRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserFactory create(UseCaseModule module, Provider<UserAuthRepository> repositoryProvider) {
        return new UserFactory(module, repositoryProvider);
    }

    public static UnauthorizedRetryHandler provideInstance(UseCaseModule module, UserAuthRepository userAuthRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideUserUseCase(userAuthRepository));
    }

    @Override
    public UnauthorizedRetryHandler get() {
        return provideInstance(this.module, this.repositoryProvider.get());
    }
}
