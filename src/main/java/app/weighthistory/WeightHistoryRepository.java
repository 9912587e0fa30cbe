/*
 * Keeps weight history in step between the local store and the server, using a ChangeTracker's
 * dirty or fresh state to decide whether reads reach the server. Clearing empties the local store
 * and marks it dirty. Saving writes entries locally, returns all local entries, then pushes the
 * new ones on a separate subscription and stores the merged answer. A read in the dirty state
 * loads both histories, works out which entries to store, saves them, re-marks the state and
 * returns the local list; in the fresh state it returns the local list only. The small Lambda
 * classes are the steps of these chains.
 */
package app.weighthistory;

import app.data.mapping.WeightHistoryMapper;
import app.log.LogFacade;
import app.segment.UserSegmentRepository;
import app.state2.ChangeTracker;
import app.weight2.WeightHistoryEntity;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import request.WeightHistoryRequest;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeightHistoryRepository implements UserSegmentRepository {
    private final WeightHistoryRemoteStore restStore;
    private final WeightHistoryLocalStore localStore;
    private final WeightHistoryMapper mapper;
    /**
     * Shared dirty/fresh flag: set dirty whenever local data may differ from the server, and set
     * fresh only after a sync chain completes; getUserPrograms reads it to pick its path.
     */
    private final ChangeTracker cacheController;

    /**
     * Shared empty fallbacks, used when a load fails or when no unsynced entries are found.
     */
    private static final List<WeightHistoryEntity> emptyEntries = CollectionsKt.emptyList();

    private static final List<WeightHistoryModel> emptyHistory = CollectionsKt.emptyList();

    public WeightHistoryRepository(
            WeightHistoryRemoteStore restStore,
            WeightHistoryLocalStore localStore,
            WeightHistoryMapper mapper,
            ChangeTracker cacheController) {
        this.restStore = restStore;
        this.localStore = localStore;
        this.mapper = mapper;
        this.cacheController = cacheController;
    }

    /**
     * Adapts the zip callback, which yields local then remote, to the constructor's
     * remote-then-local order.
     */
    private static WeightHistoryZipResult zipHistories(
            List<WeightHistoryEntity> localHistory, List<WeightHistoryModel> restHistory) {
        return new WeightHistoryZipResult(restHistory, localHistory);
    }

    /** The names the weight use cases call. */
    public Completable clearWeightHistory() {
        // The three use-case names carry no logic of their own; clearing, reading and saving live
        // in updateUserSegment, getUserPrograms and saveUserPrograms.
        return updateUserSegment();
    }

    public Single<List<WeightHistoryEntity>> syncWeightHistory() {
        return getUserPrograms();
    }

    public Single<List<WeightHistoryEntity>> saveWeightHistory(List<WeightHistoryEntity> weightEntries) {
        return saveUserPrograms(weightEntries);
    }

    @Override
    public Completable updateUserSegment() {
        // Dirty is set only once the clear completes, so the next getUserPrograms reloads from the
        // server; if the clear fails, the state is left as it was and the error reaches the
        // caller.
        return localStore.clearAll().doOnComplete(() -> cacheController.setDirty());
    }

    @Override
    public Single<List<WeightHistoryEntity>> saveUserPrograms(List<WeightHistoryEntity> weightEntries) {
        LogFacade.broadcaster.info("Sending weight entries: " + weightEntries);
        // Marks the cache dirty, pushes the sent entries to the server and stores the merged result locally.
        final class SyncNewEntries extends Lambda<Unit>
                implements Function1<List<WeightHistoryEntity>, Unit> {
            SyncNewEntries() {
                super(1);
            }

            /**
             * Runs on its own subscription, detached from the caller's Single: its outcome only
             * changes the cache state and the local store, and failures are only logged. The
             * request is built from the entries just sent, while the merge uses every local entry
             * read back after saving.
             */
            void sync(List<WeightHistoryEntity> localEntries) {
                // Marked dirty before the network call so that, unless the whole chain below
                // completes, the next read reloads from the server.
                cacheController.setDirty();
                WeightHistoryRequest request = mapper.summarizeWeightHistory(weightEntries);
                restStore.fetchByRequest(request)
                        .doOnError(it -> {
                            // Sets dirty on a failed request; the error still flows on to the
                            // subscribe error logger, and the merge and save are skipped.
                            Function1<Throwable, Unit> markDirtyOnError = new MarkDirtyOnError(WeightHistoryRepository.this);
                            markDirtyOnError.invoke(it);
                        })
                        .map(it -> {
                            // The server's answer is merged with all local entries read back after
                            // the save.
                            Function1<List<WeightHistoryModel>, List<WeightHistoryEntity>> merge = new MergeRemoteWithLocal(WeightHistoryRepository.this, localEntries);
                            return merge.invoke(it);
                        })
                        .flatMapCompletable(it -> {
                            // The merged list is written back to the local store before the chain
                            // can complete.
                            Function1<List<WeightHistoryEntity>, CompletableSource> saveLocalEntries = new SaveLocalEntries(WeightHistoryRepository.this);
                            return saveLocalEntries.invoke(it);
                        })
                        .doOnComplete(() -> cacheController.setFresh())
                        .subscribe(
                                () -> LogFacade.broadcaster.info("Saved newly synced entries successfully!"),
                                e -> SyncedEntriesErrorLogger.instance.invoke(e)
                        );
            }

            @Override
            public Unit invoke(List<WeightHistoryEntity> entries) {
                sync(entries);
                return Unit.INSTANCE;
            }
        }

        // Built per call so the sync captures this call's weightEntries.
        Function1<List<WeightHistoryEntity>, Unit> syncer = new SyncNewEntries();
        // Saves the entries, then reads back every local entry for the caller. doAfterSuccess
        // starts the sync only after the caller has received that list, so the returned list never
        // includes the server merge. If the save fails, the error is logged and passed to the
        // caller, and neither the read nor the sync runs.
        return localStore.saveEntries(weightEntries)
                .doOnComplete(() -> LogFacade.broadcaster.info("Saved weight entries successfully"))
                .doOnError(e -> WeightEntryErrorLogger.instance.invoke(e))
                .andThen(localStore.getAllEntries())
                .doAfterSuccess(entries -> syncer.invoke(entries));
    }

    @Override
    public Single<List<WeightHistoryEntity>> getUserPrograms() {
        switch (cacheController.getState()) {
            case DIRTY: {
                LogFacade.broadcaster.info("Cache state is dirty. Loading weight history from server.");
                // A one-element array acts as a mutable flag the lambdas can write. It records
                // that a load step fell back to empty data, and a new one is created on every
                // call.
                final boolean[] loadFailed = {false};
                // Both loads must succeed; if either fails, the first fallback swaps in an empty
                // pair and sets the flag. With both lists empty their sizes match, so unless the
                // mapper's summary of the empty pair has entries, the finder returns no entries
                // and nothing is saved.
                return Single.zip(localStore.getAllEntries(), restStore.fetchAll(), (l, r) -> zipHistories(l, r))
                        .onErrorResumeNext(e -> {
                            loadFailed[0] = true;
                            return EmptyHistoryOnError.instance.invoke(e);
                        })
                        .flatMap(it -> {
                            Function1<WeightHistoryZipResult, SingleSource<List<WeightHistoryEntity>>> finder = new UnsyncedEntriesFinder();
                            return finder.invoke(it);
                        })
                        .onErrorResumeNext(e -> {
                            loadFailed[0] = true;
                            return EmptyUnsyncedOnError.instance.invoke(e);
                        })
                        .flatMapCompletable(it -> {
                            Function1<List<WeightHistoryEntity>, CompletableSource> saver = new UnsyncedEntriesSaver();
                            return saver.invoke(it);
                        })
                        .doOnComplete(() -> {
                            LogFacade.broadcaster.info("Saved weight entries successfully!");
                            if (loadFailed[0]) {
                                cacheController.setDirty();
                            } else {
                                cacheController.setFresh();
                            }
                        })
                        .doOnError(
                                it -> {
                                    LogFacade.broadcaster.info("Could not save weight entries: " + it.getMessage());
                                    cacheController.setDirty();
                                }
                        )
                        .andThen(localStore.getAllEntries());
            }
            case FRESH: {
                LogFacade.broadcaster.info("Cache state is fresh. Just retrieving weight history locally");
                // No server call on this path; the state stays fresh until something sets it
                // dirty.
                return localStore.getAllEntries();
            }
            default:
                // Reached for any state other than DIRTY or FRESH.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Fallback for a failed paired load: ignores the error and emits a pair with both lists empty,
     * server list first.
     */
    private static final class EmptyHistoryOnError extends Lambda<SingleSource<? extends WeightHistoryZipResult>>
            implements Function1<Throwable, SingleSource<? extends WeightHistoryZipResult>> {
        public static final EmptyHistoryOnError instance = new EmptyHistoryOnError();

        EmptyHistoryOnError() {
            super(1);
        }

        @Override
        public final SingleSource<? extends WeightHistoryZipResult> invoke(Throwable it) {
            return Single.just(
                    new WeightHistoryZipResult(emptyHistory, emptyEntries)
            );
        }
    }

    /**
     * Chooses what to store from the paired histories. If the mapper's summary has entries, those
     * are sent to the server and the reply is merged with the local history. Otherwise, if the
     * list sizes differ, the server list is converted and used: for example, 5 local and 3 server
     * entries with an empty summary store the 3 converted server entries. With equal sizes and an
     * empty summary it returns an empty list, which the saver skips.
     */
    private final class UnsyncedEntriesFinder extends Lambda<SingleSource<List<WeightHistoryEntity>>>
            implements Function1<WeightHistoryZipResult, SingleSource<List<WeightHistoryEntity>>> {
        public UnsyncedEntriesFinder() {
            super(1);
        }

        @Override
        public SingleSource<List<WeightHistoryEntity>> invoke(WeightHistoryZipResult zipResult) {
            WeightHistoryRequest fetchFlag = mapper.toWeightSummary(zipResult);
            if (!fetchFlag.getEntries().isEmpty()) {
                LogFacade.broadcaster.info("Found some unsynced entries: " + fetchFlag.getEntries());
                return restStore.fetchByRequest(fetchFlag)
                        .map(it -> {
                            Function1<List<WeightHistoryModel>, List<WeightHistoryEntity>> mapper = new MapRemoteToUnsynced(WeightHistoryRepository.this, zipResult);
                            return mapper.invoke(it);
                        });
            } else if (zipResult.getLocalHistory().size() != zipResult.getRestHistory().size()) {
                // Local and remote histories differ in size, so the remote one is taken as the current one.
                LogFacade.broadcaster.info("Probably rest history is the actual one: " + zipResult.getRestHistory());
                return Single.just(mapper.toWeightHistory(zipResult.getRestHistory()));
            }
            LogFacade.broadcaster.info("Returning empty unsynced entries list");
            return Single.just(emptyEntries);
        }
    }

    /**
     * Merges the server's reply to the unsynced request with the local side of the pair that was
     * captured when the request was made.
     */
    private static final class MapRemoteToUnsynced extends Lambda<List<WeightHistoryEntity>>
            implements Function1<List<WeightHistoryModel>, List<WeightHistoryEntity>> {
        private final WeightHistoryRepository repository;
        private final WeightHistoryZipResult zipResult;

        public MapRemoteToUnsynced(WeightHistoryRepository repository, WeightHistoryZipResult zipResult) {
            super(1);
            this.repository = repository;
            this.zipResult = zipResult;
        }

        @Override
        public final List<WeightHistoryEntity> invoke(List<WeightHistoryModel> it) {
            return repository.mapper.mergeWeightHistory(it, zipResult.getLocalHistory());
        }
    }

    /**
     * Second-stage fallback: any error from the finder becomes an empty list, so the saver writes
     * nothing.
     */
    private static final class EmptyUnsyncedOnError extends Lambda<SingleSource<? extends List<WeightHistoryEntity>>>
            implements Function1<Throwable, SingleSource<? extends List<WeightHistoryEntity>>> {
        public static final EmptyUnsyncedOnError instance = new EmptyUnsyncedOnError();

        EmptyUnsyncedOnError() {
            super(1);
        }

        @Override
        public final SingleSource<? extends List<WeightHistoryEntity>> invoke(Throwable it) {
            return Single.just(emptyEntries);
        }
    }

    /**
     * Stores the finder's result; an empty list completes at once without touching the local
     * store.
     */
    private final class UnsyncedEntriesSaver extends Lambda<CompletableSource>
            implements Function1<List<WeightHistoryEntity>, CompletableSource> {
        public UnsyncedEntriesSaver() {
            super(1);
        }

        @Override
        public CompletableSource invoke(List<WeightHistoryEntity> unsyncedWeightEntries) {
            if (unsyncedWeightEntries.isEmpty()) {
                return Completable.complete();
            }
            LogFacade.broadcaster.info("Unsynced weight entries: " + unsyncedWeightEntries);
            return localStore.saveEntries(unsyncedWeightEntries);
        }
    }

    /**
     * Logs a failed local save. As a doOnError callback it does not stop the error from reaching
     * the caller.
     */
    private static final class WeightEntryErrorLogger extends Lambda<Unit>
            implements Function1<Throwable, Unit> {
        public static final WeightEntryErrorLogger instance = new WeightEntryErrorLogger();

        WeightEntryErrorLogger() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable e) {
            LogFacade.broadcaster.error("Could not save weight entry: " + e.getMessage());
            return Unit.INSTANCE;
        }
    }

    /**
     * Marks the cache dirty when the sync's server request fails.
     */
    private static final class MarkDirtyOnError extends Lambda<Unit>
            implements Function1<Throwable, Unit> {
        private final WeightHistoryRepository repository;

        public MarkDirtyOnError(WeightHistoryRepository repository) {
            super(1);
            this.repository = repository;
        }

        @Override
        public Unit invoke(Throwable it) {
            repository.cacheController.setDirty();
            return Unit.INSTANCE;
        }
    }

    /**
     * Merges a server reply with the local entries captured when the sync began.
     */
    private static final class MergeRemoteWithLocal extends Lambda<List<WeightHistoryEntity>>
            implements Function1<List<WeightHistoryModel>, List<WeightHistoryEntity>> {
        private final WeightHistoryRepository repository;
        private final List<WeightHistoryEntity> localEntries;

        public MergeRemoteWithLocal(WeightHistoryRepository repository, List<WeightHistoryEntity> localEntries) {
            super(1);
            this.repository = repository;
            this.localEntries = localEntries;
        }

        @Override
        public final List<WeightHistoryEntity> invoke(List<WeightHistoryModel> remoteEntries) {
            return repository.mapper.mergeWeightHistory(remoteEntries, localEntries);
        }
    }

    /**
     * Writes the merged list to the local store; the sync's setFresh waits on this Completable.
     */
    private static final class SaveLocalEntries extends Lambda<CompletableSource>
            implements Function1<List<WeightHistoryEntity>, CompletableSource> {
        private final WeightHistoryRepository repository;

        public SaveLocalEntries(WeightHistoryRepository repository) {
            super(1);
            this.repository = repository;
        }

        @Override
        public CompletableSource invoke(List<WeightHistoryEntity> it) {
            return repository.localStore.saveEntries(it);
        }
    }

    /**
     * Error consumer for the sync subscription. Because it is handed to subscribe, sync failures
     * are logged here instead of going to RxJava's global error handler.
     */
    private static final class SyncedEntriesErrorLogger extends Lambda<Unit>
            implements Function1<Throwable, Unit> {
        public static final SyncedEntriesErrorLogger instance = new SyncedEntriesErrorLogger();

        SyncedEntriesErrorLogger() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable e) {
            LogFacade.broadcaster.error("Could not save synced entries: " + e.getMessage());
            return Unit.INSTANCE;
        }
    }
}
