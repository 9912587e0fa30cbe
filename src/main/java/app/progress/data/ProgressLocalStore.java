/*
 * Reads and writes finished-workout progress rows in the app database through its subscription
 * DAO. It can clear the rows, save one finished workout, read all rows or one program's rows, and
 * swap the whole set for a server list that the mapper turns into entities.
 */
package app.progress.data;

import app.data.mapping.FinishedWorkoutMapper;
import app.workout.request.FinishWorkoutRequest;
import app.workout5.FinishedWorkoutEntity;

import com.jalvivo.bettermen.data.db.AppDatabase;
import com.jalvivo.bettermen.data.network.response.progress.ProgramProgressModel;

import io.reactivex.Single;

import java.util.List;

public final class ProgressLocalStore {
    private final AppDatabase database;

    private final FinishedWorkoutMapper mapper;

    public ProgressLocalStore(
            final AppDatabase appDatabase,
            final FinishedWorkoutMapper mapper
    ) {
        database = appDatabase;
        this.mapper = mapper;
    }

    public final void clearFinishedWorkouts() {
        database.getSubscriptionDao().deleteAll();
    }

    public final void saveFinishedWorkout(
            final FinishWorkoutRequest request
    ) {
        // The row stores the program id of the finished workout.
        final long eventId = database.getEventDao().getProgramId(request.getWorkoutId());
        // The entity is built with 0 for its id and 0 for its created-at value; only the program
        // id, workout id, rate and duration come from real data.
        database.getSubscriptionDao().insert(
                new FinishedWorkoutEntity(
                        0, eventId, request.getWorkoutId(),
                        request.getRate(), request.getDuration(), 0
                )
        );
    }

    public final Single<List<FinishedWorkoutEntity>> getProgressList() {
        return database.getSubscriptionDao().getAll();
    }

    public final Single<List<FinishedWorkoutEntity>> getProgressList(
            final long programId
    ) {
        return database.getSubscriptionDao().getByProgramId(programId);
    }

    public final List<FinishedWorkoutEntity> replaceProgressList(
            final List<ProgramProgressModel> progressList
    ) {
        // The old rows are deleted before the new list is mapped and inserted, so afterwards the
        // table holds only the mapped list, and that same list is returned to the caller.
        database.getSubscriptionDao().deleteAll();
        final List<FinishedWorkoutEntity> result = mapper.toFinishedWorkouts(progressList);
        database.getSubscriptionDao().insertAll(result);
        return result;
    }
}
