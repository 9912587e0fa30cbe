/*
 * Fetches the finished workouts for one workout-type request. setRequest must be called before
 * buildUseCaseCompletable, which reads the request through getRequest at build time and passes it
 * to WorkoutApi.getWorkoutsByType.
 */
package app.domain.usecase;

import app.workout.request.FinishWorkoutRequest;
import app.workout5.FinishedWorkoutEntity;
import app.rx.observer.BaseSingleUseCase;
import workout2.WorkoutApi;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressListUseCase extends BaseSingleUseCase<List<FinishedWorkoutEntity>> {

    private final WorkoutApi repository;
    /**
     * Public and null until set; getRequest guards reads, but a direct read of this field can
     * still see null.
     */
    public FinishWorkoutRequest request;

    public ProgressListUseCase(WorkoutApi progressRepository) {
        super();
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        this.repository = progressRepository;
    }

    @Override
    protected Single<List<FinishedWorkoutEntity>> buildUseCaseCompletable() {
        return this.repository.getWorkoutsByType(this.getRequest());
    }

    public final FinishWorkoutRequest getRequest() {
        FinishWorkoutRequest request = this.request;
        if (request == null) {
            // Throws Kotlin's UninitializedPropertyAccessException, so the return below is reached
            // only with a non-null request.
            Intrinsics.throwUninitializedPropertyAccessException("request");
        }
        return request;
    }

    public final void setRequest(FinishWorkoutRequest request) {
        Intrinsics.checkNotNullParameter(request, "<set-?>");
        this.request = request;
    }

}
