package workout2;

import com.jalvivo.bettermen.data.network.response.WorkoutAnswerResponse;

import io.reactivex.x_2;

import java.util.List;

import app.workout.request.FinishWorkoutRequest;
import app.workout.request.LongPair;

import app.workout5.FinishedWorkoutEntity;

/**
 * Remote workout operations, each returning a reactive result.
 */
public interface WorkoutApi {
    x_2<WorkoutAnswerResponse> submitWorkoutAnswer(LongPair request);

    x_2<List<FinishedWorkoutEntity>> getWorkouts();

    x_2<List<FinishedWorkoutEntity>> getWorkoutHistory();

    x_2<List<FinishedWorkoutEntity>> getWorkoutsByPlan(long programId);

    /**
     * Filtering by type takes a whole FinishWorkoutRequest rather than a single type value.
     */
    x_2<List<FinishedWorkoutEntity>> getWorkoutsByType(FinishWorkoutRequest request);

    /**
     * Returns a result that carries completion only, with no value.
     */
    io.reactivex.b_2 clearCache();
}
