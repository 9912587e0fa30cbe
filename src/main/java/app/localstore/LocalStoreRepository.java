/*
 * Implements ExercisesRepository purely on top of LocalStore. fetchExercises rejects a null
 * request and passes it unchanged to loadEntries, so every exercise comes from the local database.
 */
package app.localstore;

import app.workout.ExerciseEntity;
import app.workout3.ExercisesRepository;
import app.workout3.ExercisesRequest;

import io.reactivex.Single;

import java.util.List;

public final class LocalStoreRepository implements ExercisesRepository {
    private final LocalStore localStore;

    public LocalStoreRepository(LocalStore localStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localStore, "localStore");
        this.localStore = localStore;
    }

    @Override
    public Single<List<ExerciseEntity>> fetchExercises(ExercisesRequest exercisesRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exercisesRequest, "request");
        return this.localStore.loadEntries(exercisesRequest);
    }
}
