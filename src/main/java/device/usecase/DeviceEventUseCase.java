package device.usecase;

import app.entity.DeviceEntity;

import app.rx.observer.BaseSingleUseCase;

import app.user.UserIdSaver;

import io.reactivex.x_2;

import userdata.UserAuthRepository;

import vm.l_2;

import wm.k_2;

public final class DeviceEventUseCase extends BaseSingleUseCase<DeviceEntity> {
    private final UserAuthRepository repository;
    private final UserIdSaver appEventsLogger;

    public DeviceEventUseCase(UserAuthRepository repository, UserIdSaver appEventsLogger) {
        k_2.g(repository, "repository");
        k_2.g(appEventsLogger, "appEventsLogger");
        this.repository = repository;
        this.appEventsLogger = appEventsLogger;
    }

    /**
     * Adapts the l_2 function to the mapper call, casting its result to DeviceEntity.
     */
    private static final DeviceEntity applyMapper(l_2 function1, Object obj) {
        k_2.g(function1, "$tmp0");
        return (DeviceEntity) function1.invoke(obj);
    }

    @Override
    protected x_2<DeviceEntity> buildUseCaseCompletable() {
        x_2<DeviceEntity> giftOptions = this.repository.getGiftOptions();
        final class UserIdLogger extends wm.l_2<DeviceEntity> implements l_2<DeviceEntity, DeviceEntity> {
            UserIdLogger() {
                super(1);
            }

            @Override
            public final DeviceEntity invoke(DeviceEntity deviceEntity) {
                k_2.g(deviceEntity, "device");
                // The id is saved as its String.valueOf form.
                DeviceEventUseCase.this.appEventsLogger.saveUserId(String.valueOf(deviceEntity.getUserId()));
                return deviceEntity;
            }
        }
        UserIdLogger userIdLogger = new UserIdLogger();
        x_2<DeviceEntity> mapped = giftOptions.t(obj -> {
            return applyMapper(userIdLogger, obj);
        });
        k_2.f(mapped, "override fun buildUseCas\u2026evice\n            }\n    }");
        return mapped;
    }
}
