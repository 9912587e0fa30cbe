/*
 * Provider that makes a new SaveUserPropertiesUseCase on each get, with the repository drawn from
 * the wrapped provider each time. create and newInstance build the factory or the use case
 * directly.
 */
package app.userdata2;

import javax.inject.Provider;
import userdata.UserDataRepository;

public final class SaveUserPropertiesUseCaseFactory implements Provider {
    private final Provider<UserDataRepository> userDataRepositoryProvider;

    public SaveUserPropertiesUseCaseFactory(Provider<UserDataRepository> userDataRepositoryProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    public static SaveUserPropertiesUseCaseFactory create(Provider<UserDataRepository> userDataRepositoryProvider) {
        return new SaveUserPropertiesUseCaseFactory(userDataRepositoryProvider);
    }

    public static SaveUserPropertiesUseCase newInstance(UserDataRepository userDataRepository) {
        return new SaveUserPropertiesUseCase(userDataRepository);
    }

    @Override  // javax.inject.Provider
    public SaveUserPropertiesUseCase get() {
        // Use cases are not shared, so an entity set on one is not seen by another.
        return SaveUserPropertiesUseCaseFactory.newInstance(this.userDataRepositoryProvider.get());
    }
}
