/*
 * Fetches a DeviceEntity from the auth repository and, as a side step, saves the device's user id
 * before passing the same entity on. buildUseCaseCompletable chains getGiftOptions into a map step
 * that runs UserIdLogger through applyMapper, and the save happens only when the resulting Single
 * is subscribed and succeeds.
 */
package device.usecase;

import app.entity.DeviceEntity;

import app.rx.observer.BaseSingleUseCase;

import app.user.UserIdSaver;

import io.reactivex.Single;

import userdata.UserAuthRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceEventUseCase extends BaseSingleUseCase<DeviceEntity> {
    private final UserAuthRepository repository;
    private final UserIdSaver appEventsLogger;

    public DeviceEventUseCase(UserAuthRepository repository, UserIdSaver appEventsLogger) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(appEventsLogger, "appEventsLogger");
        this.repository = repository;
        this.appEventsLogger = appEventsLogger;
    }

    /**
     * Adapts the Function1 to the mapper call, casting its result to DeviceEntity.
     */
    private static final DeviceEntity applyMapper(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (DeviceEntity) function1.invoke(obj);
    }

    @Override
    protected Single<DeviceEntity> buildUseCaseCompletable() {
        Single<DeviceEntity> giftOptions = this.repository.getGiftOptions();
        final class UserIdLogger extends kotlin.jvm.internal.Lambda<DeviceEntity> implements Function1<DeviceEntity, DeviceEntity> {
            UserIdLogger() {
                super(1);
            }

            @Override
            public final DeviceEntity invoke(DeviceEntity deviceEntity) {
                Intrinsics.checkNotNullParameter(deviceEntity, "device");
                // String.valueOf turns whatever getUserId returns into text before saving; the
                // save happens on each emission, before downstream code sees the entity.
                DeviceEventUseCase.this.appEventsLogger.saveUserId(String.valueOf(deviceEntity.getUserId()));
                return deviceEntity;
            }
        }
        UserIdLogger userIdLogger = new UserIdLogger();
        // If getGiftOptions fails, the map step is skipped, so no user id is saved and the error
        // passes through unchanged.
        Single<DeviceEntity> mapped = giftOptions.map(obj -> {
            return applyMapper(userIdLogger, obj);
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "override fun buildUseCas\u2026evice\n            }\n    }");
        return mapped;
    }
}
