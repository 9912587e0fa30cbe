/*
 * Thin network layer over RestApi for progress. It sends a workout answer as the two longs of a
 * pair. It posts a finished workout's id, rate, duration and start and finish times, and gets back
 * the updated progress list. It also fetches the full progress list. Each call returns the RestApi
 * Single unchanged, so scheduling and error handling are left to callers.
 */
package app.progress.data;

import api.RestApi;
import app.workout.request.FinishWorkoutRequest;
import app.workout.request.LongPair;

import com.jalvivo.bettermen.data.network.response.WorkoutAnswerResponse;
import com.jalvivo.bettermen.data.network.response.progress.ProgramProgressModel;

import io.reactivex.Single;

import java.util.List;

public final class ProgressRemoteStore {
    private final RestApi restApi;

    public ProgressRemoteStore(
            final RestApi restApi
    ) {
        this.restApi = restApi;
    }

    public final Single<WorkoutAnswerResponse> submitWorkoutAnswer(
            final LongPair request
    ) {
        return restApi.submitAnswer(request.getFirst(), request.getSecond());
    }

    public final Single<List<ProgramProgressModel>> fetchProgress(
            final FinishWorkoutRequest request
    ) {
        return restApi.fetchProgress(
                request.getWorkoutId(),
                request.getRate(),
                request.getDuration(),
                request.getStartedAt(),
                request.getFinishedAt()
        );
    }

    public final Single<List<ProgramProgressModel>> fetchProgressList() {
        return restApi.getProgressList();
    }
}
