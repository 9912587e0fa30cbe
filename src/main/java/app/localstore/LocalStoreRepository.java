package app.localstore;

import app.workout.ExerciseEntity;
import app.workout3.ExercisesRepository;
import app.workout3.ExercisesRequest;

import io.reactivex.x_2;

import java.util.List;

/**
 * Answers exercise requests from the local database only, passing the request through unchanged.
 */
public final class LocalStoreRepository implements ExercisesRepository {
    private final LocalStore localStore;

    public LocalStoreRepository(LocalStore localStore) {
        wm.Intrinsics.checkNotNullParameter(localStore, "localStore");
        this.localStore = localStore;
    }

    @Override
    public x_2<List<ExerciseEntity>> fetchExercises(ExercisesRequest exercisesRequest) {
        wm.Intrinsics.checkNotNullParameter(exercisesRequest, "request");
        return this.localStore.loadEntries(exercisesRequest);
    }
}
