/*
 * Produces FetchUserDataUseCase instances from an injected UserDataRepository provider; get
 * queries the provider and builds a new use case on every call, while newInstance builds one from
 * a repository already in hand.
 */
package app.usecase;

import javax.inject.Provider;

import userdata.UserDataRepository;

public final class FetchUserDataUseCaseFactory implements Provider<FetchUserDataUseCase> {
    
    private final Provider<UserDataRepository> userRepositoryProvider;

    public FetchUserDataUseCaseFactory(Provider<UserDataRepository> userRepositoryProvider) {
        // Stored without a null check; a null provider fails only when get is called.
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static FetchUserDataUseCaseFactory create(Provider<UserDataRepository> userRepositoryProvider) {
        return new FetchUserDataUseCaseFactory(userRepositoryProvider);
    }

    public static FetchUserDataUseCase newInstance(UserDataRepository userDataRepository) {
        return new FetchUserDataUseCase(userDataRepository);
    }

    @Override
    public FetchUserDataUseCase get() {
        UserDataRepository userDataRepository = this.userRepositoryProvider.get();
        
        return new FetchUserDataUseCase(userDataRepository);
    }
}
