package app.domain.usecase;

import app.workout.request.FinishWorkoutRequest;
import app.workout5.FinishedWorkoutEntity;
import app.rx.observer.BaseSingleUseCase;
import workout2.WorkoutApi;

import io.reactivex.x_2;

import java.util.List;

import wm.Intrinsics;

/**
 * Loads finished workouts through getWorkoutsByType for the FinishWorkoutRequest held in request.
 */
public final class ProgressListUseCase extends BaseSingleUseCase<List<? extends FinishedWorkoutEntity>> {

    private final WorkoutApi repository;
    public FinishWorkoutRequest request;

    public ProgressListUseCase(WorkoutApi progressRepository) {
        super();
        Intrinsics.g(progressRepository, "progressRepository");
        this.repository = progressRepository;
    }

    @Override
    protected x_2<List<FinishedWorkoutEntity>> buildUseCaseCompletable() {
        return this.repository.getWorkoutsByType(this.getRequest());
    }

    /**
     * request must be set before building. The field is public, so it may be assigned directly as
     * well as through setRequest.
     */
    public final FinishWorkoutRequest getRequest() {
        FinishWorkoutRequest request = this.request;
        if (request == null) {
            Intrinsics.x("request");
        }
        return request;
    }

    public final void setRequest(FinishWorkoutRequest request) {
        Intrinsics.g(request, "<set-?>");
        this.request = request;
    }

}
