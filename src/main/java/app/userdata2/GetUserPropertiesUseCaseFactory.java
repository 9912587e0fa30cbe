/*
 * Provider that builds a new GetUserPropertiesUseCase on each get, pulling the repository from its
 * provider at that time. create wraps a repository provider in a factory, and newInstance builds
 * the use case straight from a repository.
 */
package app.userdata2;

import javax.inject.Provider;
import userdata.UserDataRepository;

public final class GetUserPropertiesUseCaseFactory implements Provider {
    private final Provider<UserDataRepository> userDataRepositoryProvider;

    public GetUserPropertiesUseCaseFactory(Provider<UserDataRepository> userDataRepositoryProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    public static GetUserPropertiesUseCaseFactory create(Provider<UserDataRepository> userDataRepositoryProvider) {
        return new GetUserPropertiesUseCaseFactory(userDataRepositoryProvider);
    }

    public static GetUserPropertiesUseCase newInstance(UserDataRepository userDataRepository) {
        return new GetUserPropertiesUseCase(userDataRepository);
    }

    @Override  // javax.inject.Provider
    public GetUserPropertiesUseCase get() {
        // The repository provider is consulted on every call.
        return GetUserPropertiesUseCaseFactory.newInstance(this.userDataRepositoryProvider.get());
    }
}
