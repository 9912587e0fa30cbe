/*
 * Loads the finished-workout history. The gift options request runs first and must succeed before
 * the workout history request is made.
 */
package app.progress;

import userdata.UserAuthRepository;
import app.entity.DeviceEntity;
import app.workout5.FinishedWorkoutEntity;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.rx.observer.BaseSingleUseCase;
import workout2.WorkoutApi;

public final class RefreshProgressUseCase extends BaseSingleUseCase<List<? extends FinishedWorkoutEntity>> {

    private final WorkoutApi progressRepository;

    private final UserAuthRepository userAuthRepository;

    public RefreshProgressUseCase(WorkoutApi progressRepository, UserAuthRepository userAuthRepository) {
        super();
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        Intrinsics.checkNotNullParameter(userAuthRepository, "userAuthRepository");
        this.progressRepository = progressRepository;
        this.userAuthRepository = userAuthRepository;
    }

    @Override
    protected Single<List<? extends FinishedWorkoutEntity>> buildUseCaseCompletable() {
        Single<DeviceEntity> giftOptions = userAuthRepository.getGiftOptions();

        // The DeviceEntity result is discarded. If getGiftOptions fails, the history is never
        // requested and that error reaches the subscriber.
        Single<List<? extends FinishedWorkoutEntity>> n = giftOptions.flatMap(result -> progressRepository.getWorkoutHistory());
        Intrinsics.checkNotNullExpressionValue(n, "override fun buildUseCas\u2026ository.refresh() }\n    }");
        return n;
    }
}
