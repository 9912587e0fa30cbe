/*
 * Sends notification statistics through PushRepository as a Completable. The request must be set
 * with setRequest before buildUseCaseCompletable runs, because that method reads it once at build
 * time and passes it to sendNotificationStatistics.
 */
package app.domain.usecase;

import app.model2.NotificationStatistics;
import app.push2.PushRepository;
import app.rx.observer.BaseCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SaveWorkoutProgressUseCase extends BaseCompletableUseCase {
    private final PushRepository repository;
    private NotificationStatistics request;

    public SaveWorkoutProgressUseCase(PushRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Completable buildUseCaseCompletable() {
        PushRepository repository = this.repository;
        NotificationStatistics request = this.request;
        NotificationStatistics checkedRequest = null;
        // An unset request throws UninitializedPropertyAccessException here, so
        // sendNotificationStatistics never receives null.
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
        } else {
            checkedRequest = request;
        }

        return repository.sendNotificationStatistics(checkedRequest);
    }

    public final void setRequest(NotificationStatistics request) {
        // A null argument is rejected at once, so the field is either unset or non-null.
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

}
