/*
 * Use case that asks a PushRepository to schedule the daily push with the request stored through
 * setRequest, once the base class builds its Completable.
 */
package scheduling.usecase;

import app.push2.PushRepository;
import app.rx.observer.BaseCompletableUseCase;
import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDailyPushUseCase extends BaseCompletableUseCase {

    private final PushRepository schedulingRepository;

    /**
     * Null until setRequest is called. If it is still null when the Completable is built, the
     * repository receives null, and SchedulingRestRepository rejects that with an exception.
     */
    private ScheduleDailyPushRequest request;

    public ScheduleDailyPushUseCase(final PushRepository schedulingRepository) {
        Intrinsics.checkNotNullParameter(schedulingRepository, "schedulingRepository");
        this.schedulingRepository = schedulingRepository;
    }

    @Override
    protected io.reactivex.Completable buildUseCaseCompletable() {
        // The field is read at build time, so a setRequest made before then decides which request
        // is sent.
        return schedulingRepository.scheduleDailyPush(request);
    }

    public final void setRequest(final ScheduleDailyPushRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }
}
