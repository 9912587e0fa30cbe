package app.weighthistory;

import app.data.mapping.WeightHistoryMapper;
import app.log.LogFacade;
import app.segment.UserSegmentRepository;
import app.state2.ChangeTracker;
import app.weight2.WeightHistoryEntity;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import io.reactivex.b0_2;
import io.reactivex.b_2;
import io.reactivex.d_2;
import io.reactivex.x_2;

import java.util.List;

import request.WeightHistoryRequest;

import lm.n_2;

import mm.m_2;

/**
 * Keeps weight history in a local and a remote store. cacheController's state decides whether a
 * read reconciles with the server (DIRTY) or returns local data only (FRESH).
 */
public final class WeightHistoryRepository implements UserSegmentRepository {
    private final WeightHistoryRemoteStore restStore;
    private final WeightHistoryLocalStore localStore;
    private final WeightHistoryMapper mapper;
    private final ChangeTracker cacheController;

    /**
     * Shared empty lists used as fallbacks when a load fails or nothing needs saving.
     */
    private static final List<WeightHistoryEntity> emptyEntries = m_2.h();

    private static final List<WeightHistoryModel> emptyHistory = m_2.h();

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
     * Takes local history before remote history, while the WeightHistoryZipResult constructor
     * takes remote first.
     */
    private static WeightHistoryZipResult zipHistories(
            List<WeightHistoryEntity> localHistory, List<WeightHistoryModel> restHistory) {
        return new WeightHistoryZipResult(restHistory, localHistory);
    }

    @Override
    public b_2 updateUserSegment() {
        // Clearing local history also marks the cache dirty, so the next getUserPrograms takes the
        // DIRTY branch and consults the server.
        return localStore.clearAll().l(() -> cacheController.setDirty());
    }

    @Override
    public x_2<List<WeightHistoryEntity>> saveUserPrograms(List<WeightHistoryEntity> weightEntries) {
        LogFacade.broadcaster.info("Sending weight entries: " + weightEntries);
        // Marks the cache dirty, pushes the sent entries to the server and stores the merged result locally.
        final class SyncNewEntries extends wm.l_2<lm.x_2>
                implements vm.l_2<List<WeightHistoryEntity>, lm.x_2> {
            SyncNewEntries() {
                super(1);
            }

            void sync(List<WeightHistoryEntity> localEntries) {
                // Marked dirty before the request. Only the completed local save below sets it
                // fresh again, so a failed sync leaves the next read reconciling with the server.
                cacheController.setDirty();
                // Only the entries passed to saveUserPrograms are sent. The server reply is then
                // merged with the full local list given to sync.
                WeightHistoryRequest request = mapper.summarizeWeightHistory(weightEntries);
                restStore.fetchByRequest(request)
                        .i(it -> {
                            // A failed request marks the cache dirty again.
                            vm.l_2<Throwable, lm.x_2> markDirtyOnError = new MarkDirtyOnError(WeightHistoryRepository.this);
                            markDirtyOnError.invoke(it);
                        })
                        .t(it -> {
                            vm.l_2<List<WeightHistoryModel>, List<WeightHistoryEntity>> merge = new MergeRemoteWithLocal(WeightHistoryRepository.this, localEntries);
                            return merge.invoke(it);
                        })
                        .o(it -> {
                            vm.l_2<List<WeightHistoryEntity>, d_2> saveLocalEntries = new SaveLocalEntries(WeightHistoryRepository.this);
                            return saveLocalEntries.invoke(it);
                        })
                        .l(() -> cacheController.setFresh())
                        .A(
                                () -> LogFacade.broadcaster.info("Saved newly synced entries successfully!"),
                                e -> SyncedEntriesErrorLogger.instance.invoke(e)
                        );
            }

            @Override
            public lm.x_2 invoke(List<WeightHistoryEntity> entries) {
                sync(entries);
                return lm.x_2.a;
            }
        }

        // The caller gets the result of the local save and read. The server sync's outcome shows
        // up only in the logs and the cache state.
        vm.l_2<List<WeightHistoryEntity>, lm.x_2> syncer = new SyncNewEntries();
        return localStore.saveEntries(weightEntries)
                .l(() -> LogFacade.broadcaster.info("Saved weight entries successfully"))
                .m(e -> WeightEntryErrorLogger.instance.invoke(e))
                .f(localStore.getAllEntries())
                .g(entries -> syncer.invoke(entries));
    }

    @Override
    public x_2<List<WeightHistoryEntity>> getUserPrograms() {
        // A state other than DIRTY or FRESH throws.
        switch (cacheController.getState()) {
            case DIRTY: {
                LogFacade.broadcaster.info("Cache state is dirty. Loading weight history from server.");
                // Local and remote histories are combined into one WeightHistoryZipResult. If
                // loading fails, an empty pair is used instead, so the read still ends with the
                // local entries.
                return x_2.K(localStore.getAllEntries(), restStore.fetchAll(), (l, r) -> zipHistories(l, r))
                        .w(e -> EmptyHistoryOnError.instance.invoke(e))
                        .n(it -> {
                            vm.l_2<WeightHistoryZipResult, b0_2<List<WeightHistoryEntity>>> finder = new UnsyncedEntriesFinder();
                            return finder.invoke(it);
                        })
                        .w(e -> EmptyUnsyncedOnError.instance.invoke(e))
                        .o(it -> {
                            vm.l_2<List<WeightHistoryEntity>, d_2> saver = new UnsyncedEntriesSaver();
                            return saver.invoke(it);
                        })
                        .l(() -> {
                            LogFacade.broadcaster.info("Saved weight entries successfully!");
                            cacheController.setFresh();
                        })
                        .m(
                                it -> {
                                    LogFacade.broadcaster.info("Could not save weight entries: " + it.getMessage());
                                    cacheController.setDirty();
                                }
                        )
                        .f(localStore.getAllEntries());
            }
            case FRESH: {
                LogFacade.broadcaster.info("Cache state is fresh. Just retrieving weight history locally");
                return localStore.getAllEntries();
            }
            default:
                throw new n_2();
        }
    }

    /**
     * Substitutes empty remote and local histories when loading fails. With both empty, their
     * sizes match and UnsyncedEntriesFinder goes on to its later branches.
     */
    private static final class EmptyHistoryOnError extends wm.l_2<b0_2<? extends WeightHistoryZipResult>>
            implements vm.l_2<Throwable, b0_2<? extends WeightHistoryZipResult>> {
        public static final EmptyHistoryOnError instance = new EmptyHistoryOnError();

        EmptyHistoryOnError() {
            super(1);
        }

        @Override
        public final b0_2<? extends WeightHistoryZipResult> invoke(Throwable it) {
            return x_2.s(
                    new WeightHistoryZipResult(emptyHistory, emptyEntries)
            );
        }
    }

    /**
     * Decides what to store locally. If the mapper reports unsynced entries, they are sent and the
     * reply is merged with local history. Otherwise, if the counts differ, the remote history is
     * mapped and used. If not, nothing is stored.
     */
    private final class UnsyncedEntriesFinder extends wm.l_2<b0_2<List<WeightHistoryEntity>>>
            implements vm.l_2<WeightHistoryZipResult, b0_2<List<WeightHistoryEntity>>> {
        public UnsyncedEntriesFinder() {
            super(1);
        }

        @Override
        public b0_2<List<WeightHistoryEntity>> invoke(WeightHistoryZipResult zipResult) {
            WeightHistoryRequest fetchFlag = mapper.toWeightSummary(zipResult);
            if (!fetchFlag.getEntries().isEmpty()) {
                LogFacade.broadcaster.info("Found some unsynced entries: " + fetchFlag.getEntries());
                return restStore.fetchByRequest(fetchFlag)
                        .t(it -> {
                            // This local variable named mapper shadows the repository's mapper
                            // field inside the lambda.
                            vm.l_2<List<WeightHistoryModel>, List<WeightHistoryEntity>> mapper = new MapRemoteToUnsynced(WeightHistoryRepository.this, zipResult);
                            return mapper.invoke(it);
                        });
            } else if (zipResult.getLocalHistory().size() != zipResult.getRestHistory().size()) {
                // Local and remote histories differ in size, so the remote one is taken as the current one.
                LogFacade.broadcaster.info("Probably rest history is the actual one: " + zipResult.getRestHistory());
                // Example: with 3 local and 5 remote entries and nothing unsynced, all 5 remote
                // entries are mapped and saved.
                return x_2.s(mapper.toWeightHistory(zipResult.getRestHistory()));
            }
            LogFacade.broadcaster.info("Returning empty unsynced entries list");
            return x_2.s(emptyEntries);
        }
    }

    /**
     * Merges the server reply with the local history captured in zipResult when the finder ran.
     */
    private static final class MapRemoteToUnsynced extends wm.l_2<List<WeightHistoryEntity>>
            implements vm.l_2<List<WeightHistoryModel>, List<WeightHistoryEntity>> {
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

    private static final class EmptyUnsyncedOnError extends wm.l_2<b0_2<? extends List<WeightHistoryEntity>>>
            implements vm.l_2<Throwable, b0_2<? extends List<WeightHistoryEntity>>> {
        public static final EmptyUnsyncedOnError instance = new EmptyUnsyncedOnError();

        EmptyUnsyncedOnError() {
            super(1);
        }

        @Override
        public final b0_2<? extends List<WeightHistoryEntity>> invoke(Throwable it) {
            return x_2.s(emptyEntries);
        }
    }

    private final class UnsyncedEntriesSaver extends wm.l_2<d_2>
            implements vm.l_2<List<WeightHistoryEntity>, d_2> {
        public UnsyncedEntriesSaver() {
            super(1);
        }

        @Override
        public d_2 invoke(List<WeightHistoryEntity> unsyncedWeightEntries) {
            // An empty list completes without touching the local store.
            if (unsyncedWeightEntries.isEmpty()) {
                return b_2.g();
            }
            LogFacade.broadcaster.info("Unsynced weight entries: " + unsyncedWeightEntries);
            return localStore.saveEntries(unsyncedWeightEntries);
        }
    }

    private static final class WeightEntryErrorLogger extends wm.l_2<lm.x_2>
            implements vm.l_2<Throwable, lm.x_2> {
        public static final WeightEntryErrorLogger instance = new WeightEntryErrorLogger();

        WeightEntryErrorLogger() {
            super(1);
        }

        @Override
        public lm.x_2 invoke(Throwable e) {
            LogFacade.broadcaster.error("Could not save weight entry: " + e.getMessage());
            return lm.x_2.a;
        }
    }

    /**
     * Error hook that marks the cache dirty, so the next read reconciles with the server.
     */
    private static final class MarkDirtyOnError extends wm.l_2<lm.x_2>
            implements vm.l_2<Throwable, lm.x_2> {
        private final WeightHistoryRepository repository;

        public MarkDirtyOnError(WeightHistoryRepository repository) {
            super(1);
            this.repository = repository;
        }

        @Override
        public lm.x_2 invoke(Throwable it) {
            repository.cacheController.setDirty();
            return lm.x_2.a;
        }
    }

    /**
     * Merges the server reply with every local entry, not only the ones just sent.
     */
    private static final class MergeRemoteWithLocal extends wm.l_2<List<WeightHistoryEntity>>
            implements vm.l_2<List<WeightHistoryModel>, List<WeightHistoryEntity>> {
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
     * Stores the merged list. Once this succeeds, the sync chain sets the cache fresh.
     */
    private static final class SaveLocalEntries extends wm.l_2<d_2>
            implements vm.l_2<List<WeightHistoryEntity>, d_2> {
        private final WeightHistoryRepository repository;

        public SaveLocalEntries(WeightHistoryRepository repository) {
            super(1);
            this.repository = repository;
        }

        @Override
        public d_2 invoke(List<WeightHistoryEntity> it) {
            return repository.localStore.saveEntries(it);
        }
    }

    private static final class SyncedEntriesErrorLogger extends wm.l_2<lm.x_2>
            implements vm.l_2<Throwable, lm.x_2> {
        public static final SyncedEntriesErrorLogger instance = new SyncedEntriesErrorLogger();

        SyncedEntriesErrorLogger() {
            super(1);
        }

        @Override
        public lm.x_2 invoke(Throwable e) {
            LogFacade.broadcaster.error("Could not save synced entries: " + e.getMessage());
            return lm.x_2.a;
        }
    }
}
