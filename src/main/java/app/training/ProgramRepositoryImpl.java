/*
 * Serves training programs from a local store, and refreshes that store from a remote store when a
 * change tracker reports the cache as dirty. Looking up a single program reads the local store
 * alone. For the program list, remote models are mapped into entities and saved locally, then read
 * back from the local store. Remote or mapping failures fall back to whatever the local store
 * already holds.
 */
package app.training;

import com.jalvivo.bettermen.data.network.response.common.DataContainer;
import com.jalvivo.bettermen.data.network.response.training.ProgramModel;

import io.reactivex.Single;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.log.LogFacade;

import app.data.mapping.ProgramMapper;

import app.program.ProgramRepository;

import app.state2.ChangeTracker;
import app.state2.SyncState;

import app.workout.ProgramEntity;

public final class ProgramRepositoryImpl implements ProgramRepository {
  private final TrainingRemoteStore restStore;

  private final TrainingLocalStore localStore;

  private final ProgramMapper dataManager;

  private final ChangeTracker cacheController;

  public ProgramRepositoryImpl(final TrainingRemoteStore restStore,
      final TrainingLocalStore localStore, final ProgramMapper dataManager,
      final ChangeTracker cacheController) {
    super();
    this.restStore = restStore;
    this.localStore = localStore;
    this.dataManager = dataManager;
    this.cacheController = cacheController;
  }

  /**
   * Reads the local store alone: no cache-state check is made and no remote call is sent.
   */
  @Override
  public Single<ProgramEntity> loadProgram(final long id) {
    return this.localStore.getProgram(id);
  }

  @Override
  public Single<List<ProgramEntity>> loadPrograms() {
    // A null state fails the switch with NullPointerException before either store is touched.
    final SyncState state = this.cacheController.getState();
    final Single<List<ProgramEntity>> it;
    switch (state) {
      case FRESH: {
        LogFacade.broadcaster.debug("CacheState = FRESH");
        it = this.localStore.getPrograms();
        break;
      }
      // Every successful branch below emits a list read from the local store, never the response
      // entities directly.
      case DIRTY: {
        final Single<List<ProgramEntity>> fetched = this.restStore.getTrainings().flatMap(response -> {
          Single<List<ProgramEntity>> programs;
          // Data state: 0 = not received, 1 = fresh, 2 = not modified
          switch (response.getDataState()) {
            case 0: {
              LogFacade.broadcaster.debug("NOT_RECEIVED");
              programs = this.localStore.getPrograms();
              return programs;
            }
            case 1: {
              LogFacade.broadcaster.debug("FRESH");
              final List<ProgramModel> data = response.getData();
              // A fresh response without data throws here; onErrorResumeNext below catches that
              // error and falls back to the cached programs.
              Intrinsics.checkNotNull(data);
              programs = this.cacheProgramsAndLoad(data);
              return programs;
            }
            case 2: {
              LogFacade.broadcaster.debug("NOT_MODIFIED");
              final Single<List<ProgramEntity>> localPrograms = this.localStore.getPrograms();
              // Nothing cached yet: fall back to the data from the response
              return localPrograms.flatMap(cached -> {
                final Single<List<ProgramEntity>> result;
                // Example: NOT_MODIFIED with 0 cached programs saves the response data and reads
                // it back, while 3 cached programs are emitted unchanged.
                if (cached.isEmpty()) {
                  final List<ProgramModel> data = response.getData();
                  Intrinsics.checkNotNull(data);
                  result = ProgramRepositoryImpl.this.cacheProgramsAndLoad(data);
                } else {
                  result = Single.just(cached);
                }
                return result;
              });
            }
            // An unknown data state, such as 3, fails the Single, and the fallback below then
            // serves cached programs if any exist.
            default: {
              throw new IllegalStateException("Not acceptable data state "
                  + response.getDataState() + "!");
            }
          }
        });
        // doOnSuccess comes before onErrorResumeNext, so the tracker hears of a refresh only when
        // the fetch chain succeeds (NOT_RECEIVED included), not when cached data is served after
        // an error.
        it = fetched.doOnSuccess(programs -> this.cacheController.onDataRefreshed())
            .onErrorResumeNext(throwable -> {
              // On failure use the cached programs, or pass the error on if there are none
              final Single<List<ProgramEntity>> localPrograms = ProgramRepositoryImpl.this.localStore.getPrograms();
              return localPrograms.flatMap(cached -> {
                final Single<List<ProgramEntity>> result;
                if (cached.isEmpty()) {
                  result = Single.error(throwable);
                } else {
                  result = Single.just(cached);
                }
                return result;
              });
            });
        break;
      }
      // Any other tracker state is rejected with NoWhenBranchMatchedException.
      default: {
        throw new NoWhenBranchMatchedException();
      }
    }

    return it;
  }

  /**
   * Saves synchronously before building the read, so the returned Single reads the rows just
   * written; it runs inside the flatMap above, on whichever thread emits the response.
   */
  private final Single<List<ProgramEntity>> cacheProgramsAndLoad(
      final List<ProgramModel> programModels) {
    this.localStore.saveTrainingData(this.dataManager.toTrainingPrograms(programModels));
    final Single<List<ProgramEntity>> programs = this.localStore.getPrograms();
    return programs;
  }
}
