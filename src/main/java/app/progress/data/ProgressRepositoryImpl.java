/*
 * Decides where finished-workout progress comes from. When the ChangeTracker reports FRESH, rows
 * come from the local table. Otherwise they come from the server, whose list replaces the table
 * and clears the dirty flag. A failed server fetch falls back to whatever rows are stored locally.
 * finishWorkout caches its server result the same way. The WorkoutApi overrides forward to these
 * methods, and clearCache empties the table and then marks the tracker dirty.
 */
package app.progress.data;

import app.log.LogFacade;
import app.state2.ChangeTracker;
import app.state2.SyncState;
import app.workout.request.FinishWorkoutRequest;
import app.workout.request.LongPair;
import app.workout5.FinishedWorkoutEntity;

import com.jalvivo.bettermen.data.network.response.WorkoutAnswerResponse;
import com.jalvivo.bettermen.data.network.response.progress.ProgramProgressModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import workout2.WorkoutApi;

public final class ProgressRepositoryImpl implements WorkoutApi {
    private final ProgressLocalStore localStore;

    private final ProgressRemoteStore restStore;

    private final ChangeTracker cacheController;

    public ProgressRepositoryImpl(
            final ProgressLocalStore localStore,
            final ProgressRemoteStore restStore,
            final ChangeTracker cacheController
    ) {
        this.localStore = localStore;
        this.restStore = restStore;
        this.cacheController = cacheController;
    }

    @Override
    public Single<WorkoutAnswerResponse> submitWorkoutAnswer(
            final LongPair request
    ) {
        return restStore.submitWorkoutAnswer(request);
    }

    /**
     * Any state other than FRESH takes the network path through fetch().
     */
    public Single<List<FinishedWorkoutEntity>> getProgress() {
        final SyncState cacheState = cacheController.getState();
        LogFacade.broadcaster.debug("getProgress() cache state= %s", cacheState);
        if (cacheState == SyncState.FRESH) {
            return localStore.getProgressList();
        }

        return fetch();
    }

    public Single<List<FinishedWorkoutEntity>> refresh() {
        // The cache is marked dirty as soon as the refresh is subscribed
        return fetch().doOnSubscribe(disposable -> cacheController.setDirty());
    }

    public Single<List<FinishedWorkoutEntity>> getProgress(final long programId) {
        final SyncState cacheState = cacheController.getState();
        LogFacade.broadcaster.debug("getProgress() by program cache state= %s", cacheState);
        if (cacheState == SyncState.FRESH) {
            return localStore.getProgressList(programId);
        }

        // After fetch() has replaced the table, or failed and fallen back, the per-program rows
        // are re-read locally, so the program filter is applied by the database query.
        return fetch().flatMap(it -> localStore.getProgressList(programId));
    }

    /**
     * On success the server list replaces the table and clears the dirty flag. On any error,
     * including one thrown while caching, the rows currently stored are emitted instead, so
     * callers get stale data rather than the error.
     */
    private final Single<List<FinishedWorkoutEntity>> fetch() {
        return restStore.fetchProgressList()
                .map(it -> mapAndCache(it))
                .onErrorResumeNext(it -> localStore.getProgressList());
    }

    public Single<List<FinishedWorkoutEntity>> finishWorkout(
            final FinishWorkoutRequest request
    ) {
        // Saved locally first; a demo workout is not submitted, the progress list is refetched instead
        return Single.just(request).flatMap(it -> {
            localStore.saveFinishedWorkout(request);
            return Single.just(it);
        }).flatMap(it -> {
            if (it.isDemo()) {
                return fetch();
            }

            // Unlike fetch(), errors here are not caught, so a failed post reaches the subscriber
            // even though the local row was already saved.
            return restStore.fetchProgress(it)
                    .flatMap(progressList -> Single.just(mapAndCache(progressList)));
        });
    }

    @Override
    public Single<List<FinishedWorkoutEntity>> getWorkouts() {
        return getProgress();
    }

    @Override
    public Single<List<FinishedWorkoutEntity>> getWorkoutHistory() {
        return refresh();
    }

    @Override
    public Single<List<FinishedWorkoutEntity>> getWorkoutsByPlan(final long programId) {
        return getProgress(programId);
    }

    @Override
    public Single<List<FinishedWorkoutEntity>> getWorkoutsByType(final FinishWorkoutRequest request) {
        return finishWorkout(request);
    }

    @Override
    public Completable clearCache() {
        return Completable.fromCallable(() -> {
            localStore.clearFinishedWorkouts();
            return Unit.INSTANCE;
        }).doOnComplete(() -> cacheController.setDirty());
    }

    /**
     * Replaces the table first, then clears the dirty flag; if replacing throws, the flag is left
     * as it was.
     */
    private final List<FinishedWorkoutEntity> mapAndCache(final List<ProgramProgressModel> list) {
        final List<FinishedWorkoutEntity> result = localStore.replaceProgressList(list);
        cacheController.clearDirty();
        return result;
    }
}
