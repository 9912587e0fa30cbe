/*
 * Creates UpdateUserUseCase instances: get pulls a repository from the injected provider and
 * constructs a new use case on each call, and the static newInstance does the same from a
 * repository passed in.
 */
package app.usecase;

import javax.inject.Provider;

import userdata.UserDataRepository;

public final class UpdateUserUseCaseFactory implements Provider<UpdateUserUseCase> {
    
    private final Provider<UserDataRepository> userRepositoryProvider;

    public UpdateUserUseCaseFactory(Provider<UserDataRepository> userRepositoryProvider) {
        // No null check here; a null provider fails on the first get.
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static UpdateUserUseCaseFactory create(Provider<UserDataRepository> userRepositoryProvider) {
        return new UpdateUserUseCaseFactory(userRepositoryProvider);
    }

    public static UpdateUserUseCase newInstance(UserDataRepository userDataRepository) {
        return new UpdateUserUseCase(userDataRepository);
    }

    @Override
    public UpdateUserUseCase get() {
        UserDataRepository userDataRepository = this.userRepositoryProvider.get();
        
        return new UpdateUserUseCase(userDataRepository);
    }
}
