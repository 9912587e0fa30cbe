/*
 * Assembles a UserSegmentRepository through DataModule.provideMeasurementStore. Its four inputs
 * are the remote weight-history store, the local store, the mapper and a ChangeTracker. The remote
 * and local store types match the outputs of ProvideSettingsRepoFactory and
 * ProvideDatabaseDaoFactory. Each get() resolves all four providers in that order and calls the
 * module, keeping no instance.
 */
package app.di2;

import app.data.mapping.WeightHistoryMapper;
import app.segment.UserSegmentRepository;
import app.state2.ChangeTracker;
import app.weighthistory.WeightHistoryLocalStore;
import app.weighthistory.WeightHistoryRemoteStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideUseCaseFactory implements Provider {
  private final DataModule module;

  private final Provider<WeightHistoryRemoteStore> remoteStoreProvider;

  private final Provider<WeightHistoryLocalStore> localStoreProvider;

  private final Provider<WeightHistoryMapper> mapperProvider;

  private final Provider<ChangeTracker> changeTrackerProvider;

  /**
   * Only stores the four providers, without checks; a null provider fails only when get() calls
   * it.
   */
  public ProvideUseCaseFactory(DataModule module,
                               Provider<WeightHistoryRemoteStore> remoteStoreProvider,
                               Provider<WeightHistoryLocalStore> localStoreProvider,
                               Provider<WeightHistoryMapper> mapperProvider,
                               Provider<ChangeTracker> changeTrackerProvider) {
    this.module = module;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.mapperProvider = mapperProvider;
    this.changeTrackerProvider = changeTrackerProvider;
  }

  /**
   * Takes arguments in the constructor's order and forwards them unchanged.
   */
  public static ProvideUseCaseFactory create(DataModule module,
      Provider<WeightHistoryRemoteStore> remoteStoreProvider,
      Provider<WeightHistoryLocalStore> localStoreProvider,
      Provider<WeightHistoryMapper> mapperProvider, Provider<ChangeTracker> changeTrackerProvider) {
    return new ProvideUseCaseFactory(module, remoteStoreProvider, localStoreProvider, mapperProvider, changeTrackerProvider);
  }

  public static UserSegmentRepository provideUseCase(DataModule instance,
      WeightHistoryRemoteStore remoteStore, WeightHistoryLocalStore localStore, WeightHistoryMapper mapper,
      ChangeTracker changeTracker) {
    // The four values reach the module by position, remote before local, so swapping the two store
    // parameters would change which store fills which role. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementStore(remoteStore, localStore, mapper, changeTracker));
  }

  @Override
  public UserSegmentRepository get() {
    // The remote store is resolved first, then the local store, mapper and tracker, following
    // left-to-right argument evaluation.
    return provideUseCase(module, remoteStoreProvider.get(), localStoreProvider.get(), mapperProvider.get(), changeTrackerProvider.get());
  }
}
