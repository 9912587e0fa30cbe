/*
 * Provider that builds a fresh DeviceEventUseCase on each get, pulling the repository and the
 * UserIdSaver from their own providers at that moment. create wraps the two providers, while
 * provide builds directly from instances a caller already holds.
 */
package device.usecase;

import app.user.UserIdSaver;

import javax.inject.Provider;

import userdata.UserAuthRepository;

public final class DeviceEventUseCaseFactory implements Provider<DeviceEventUseCase> {
    private final Provider<UserIdSaver> loggerProvider;
    private final Provider<UserAuthRepository> repositoryProvider;

    public DeviceEventUseCaseFactory(Provider<UserAuthRepository> repositoryProvider, Provider<UserIdSaver> loggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    public static DeviceEventUseCaseFactory create(Provider<UserAuthRepository> repositoryProvider, Provider<UserIdSaver> loggerProvider) {
        return new DeviceEventUseCaseFactory(repositoryProvider, loggerProvider);
    }

    public static DeviceEventUseCase provide(UserAuthRepository userAuthRepository, UserIdSaver userIdSaver) {
        return new DeviceEventUseCase(userAuthRepository, userIdSaver);
    }

    @Override
    public DeviceEventUseCase get() {
        // Argument order follows the use case constructor: repository first, then saver.
        return provide(this.repositoryProvider.get(), this.loggerProvider.get());
    }
}
