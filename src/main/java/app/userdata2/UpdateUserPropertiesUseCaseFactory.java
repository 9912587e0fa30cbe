/*
 * Provider that makes a new UpdateUserPropertiesUseCase on each get, pulling the repository from
 * its provider each time. create and newInstance build the factory or the use case directly.
 */
package app.userdata2;

import javax.inject.Provider;
import userdata.UserDataRepository;

public final class UpdateUserPropertiesUseCaseFactory implements Provider {
    private final Provider<UserDataRepository> userDataRepositoryProvider;

    public UpdateUserPropertiesUseCaseFactory(Provider<UserDataRepository> userDataRepositoryProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    public static UpdateUserPropertiesUseCaseFactory create(Provider<UserDataRepository> userDataRepositoryProvider) {
        return new UpdateUserPropertiesUseCaseFactory(userDataRepositoryProvider);
    }

    public static UpdateUserPropertiesUseCase newInstance(UserDataRepository userDataRepository) {
        return new UpdateUserPropertiesUseCase(userDataRepository);
    }

    @Override  // javax.inject.Provider
    public UpdateUserPropertiesUseCase get() {
        // Every call returns a separate use case with no entity set.
        return UpdateUserPropertiesUseCaseFactory.newInstance(this.userDataRepositoryProvider.get());
    }
}
