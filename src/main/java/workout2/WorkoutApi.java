/*
 * Declares the remote workout calls as Rx types. They submit a workout answer and fetch finished
 * workouts: all of them, the history, those of one program id, or those matching a request. They
 * can also clear a cache.
 */
package workout2;

import com.jalvivo.bettermen.data.network.response.WorkoutAnswerResponse;

import io.reactivex.Single;

import java.util.List;

import app.workout.request.FinishWorkoutRequest;
import app.workout.request.LongPair;

import app.workout5.FinishedWorkoutEntity;

public interface WorkoutApi {
    Single<WorkoutAnswerResponse> submitWorkoutAnswer(LongPair request);

    Single<List<FinishedWorkoutEntity>> getWorkouts();

    Single<List<FinishedWorkoutEntity>> getWorkoutHistory();

    Single<List<FinishedWorkoutEntity>> getWorkoutsByPlan(long programId);

    Single<List<FinishedWorkoutEntity>> getWorkoutsByType(FinishWorkoutRequest request);

    io.reactivex.Completable clearCache();
}
