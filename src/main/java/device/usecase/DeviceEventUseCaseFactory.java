package device.usecase;

import app.user.UserIdSaver;

import km.a_2;

import userdata.UserAuthRepository;

public final class DeviceEventUseCaseFactory implements a_2<DeviceEventUseCase> {
    private final a_2<UserIdSaver> loggerProvider;
    private final a_2<UserAuthRepository> repositoryProvider;

    public DeviceEventUseCaseFactory(a_2<UserAuthRepository> repositoryProvider, a_2<UserIdSaver> loggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    public static DeviceEventUseCaseFactory create(a_2<UserAuthRepository> repositoryProvider, a_2<UserIdSaver> loggerProvider) {
        return new DeviceEventUseCaseFactory(repositoryProvider, loggerProvider);
    }

    /**
     * Static so a use case can be built from ready dependencies without a factory instance.
     */
    public static DeviceEventUseCase provide(UserAuthRepository userAuthRepository, UserIdSaver userIdSaver) {
        return new DeviceEventUseCase(userAuthRepository, userIdSaver);
    }

    @Override
    public DeviceEventUseCase get() {
        return provide(this.repositoryProvider.get(), this.loggerProvider.get());
    }
}
