/*
 * Provider that makes a new GetUserDataUseCase on each get call, taking the repository from the
 * wrapped provider each time. create and newInstance build the factory or the use case directly.
 */
package app.userdata2;

import javax.inject.Provider;
import userdata.UserDataRepository;

public final class GetUserDataUseCaseFactory implements Provider {
    private final Provider<UserDataRepository> userDataRepositoryProvider;

    public GetUserDataUseCaseFactory(Provider<UserDataRepository> userDataRepositoryProvider) {
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    public static GetUserDataUseCaseFactory create(Provider<UserDataRepository> userDataRepositoryProvider) {
        return new GetUserDataUseCaseFactory(userDataRepositoryProvider);
    }

    public static GetUserDataUseCase newInstance(UserDataRepository userDataRepository) {
        return new GetUserDataUseCase(userDataRepository);
    }

    @Override  // javax.inject.Provider
    public GetUserDataUseCase get() {
        // Nothing is cached: two get calls give two separate use cases.
        return GetUserDataUseCaseFactory.newInstance(this.userDataRepositoryProvider.get());
    }
}
