/*
 * Submits a workout answer, described by a LongPair request, through WorkoutApi and returns the
 * resulting WorkoutAnswerResponse. setRequest must come first; buildUseCaseCompletable reads the
 * request once when building the Single, so a later setRequest affects only Singles built
 * afterwards.
 */
package app.domain.usecase;

import com.jalvivo.bettermen.data.network.response.WorkoutAnswerResponse;

import app.rx.observer.BaseSingleUseCase;
import app.workout.request.LongPair;
import workout2.WorkoutApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutAnswerUseCase extends BaseSingleUseCase<WorkoutAnswerResponse> {

    private final WorkoutApi repository;
    private LongPair request;

    public WorkoutAnswerUseCase(WorkoutApi repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    protected Single<WorkoutAnswerResponse> buildUseCaseCompletable() {
        WorkoutApi repository = this.repository;
        LongPair request = this.request;
        LongPair checkedRequest = null;
        // An unset request throws UninitializedPropertyAccessException, so submitWorkoutAnswer
        // only receives a request set through setRequest.
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
        } else {
            checkedRequest = request;
        }

        return repository.submitWorkoutAnswer(checkedRequest);
    }

    public final void setRequest(LongPair request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }
}
