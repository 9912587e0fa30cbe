/*
 * Reads the exercises for a workout from the local database, using the workout id taken from the
 * request.
 */
package app.localstore;

import app.workout.ExerciseEntity;
import app.workout3.ExercisesRequest;

import com.jalvivo.bettermen.data.db.AppDatabase;

import io.reactivex.Single;

import java.util.List;

public final class LocalStore {
    private final AppDatabase database;

    public LocalStore(AppDatabase appDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDatabase, "database");
        this.database = appDatabase;
    }

    public final Single<List<ExerciseEntity>> loadEntries(ExercisesRequest exercisesRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exercisesRequest, "request");
        // The lookup goes through getUserDao and its getByWorkoutId query; only the request's
        // workout id is used.
        return this.database.getUserDao().getByWorkoutId(exercisesRequest.getWorkoutId());
    }
}
