package app.di2;

import app.data.mapping.WeightHistoryMapper;
import app.segment.UserSegmentRepository;
import app.state2.ChangeTracker;
import app.weighthistory.WeightHistoryLocalStore;
import app.weighthistory.WeightHistoryRemoteStore;

/**
 * Supplies UserSegmentRepository from DataModule.provideMeasurementStore, combining remote and
 * local weight history stores, a mapper and a change tracker.
 */
public final class ProvideUseCaseFactory implements km.a_2 {
  private final DataModule module;

  private final km.a_2<WeightHistoryRemoteStore> remoteStoreProvider;

  private final km.a_2<WeightHistoryLocalStore> localStoreProvider;

  private final km.a_2<WeightHistoryMapper> mapperProvider;

  private final km.a_2<ChangeTracker> changeTrackerProvider;

  public ProvideUseCaseFactory(DataModule module,
                               km.a_2<WeightHistoryRemoteStore> remoteStoreProvider,
                               km.a_2<WeightHistoryLocalStore> localStoreProvider,
                               km.a_2<WeightHistoryMapper> mapperProvider,
                               km.a_2<ChangeTracker> changeTrackerProvider) {
    this.module = module;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.mapperProvider = mapperProvider;
    this.changeTrackerProvider = changeTrackerProvider;
  }

  /**
   * Static twin of the constructor, with the same provider order.
   */
  public static ProvideUseCaseFactory create(DataModule module,
      km.a_2<WeightHistoryRemoteStore> remoteStoreProvider,
      km.a_2<WeightHistoryLocalStore> localStoreProvider,
      km.a_2<WeightHistoryMapper> mapperProvider, km.a_2<ChangeTracker> changeTrackerProvider) {
    return new ProvideUseCaseFactory(module, remoteStoreProvider, localStoreProvider, mapperProvider, changeTrackerProvider);
  }

  /**
   * Arguments pass through in order: remote store, local store, mapper, change tracker.
   */
  public static UserSegmentRepository provideUseCase(DataModule instance,
      WeightHistoryRemoteStore remoteStore, WeightHistoryLocalStore localStore, WeightHistoryMapper mapper,
      ChangeTracker changeTracker) {
    return gl.b_2.c(instance.provideMeasurementStore(remoteStore, localStore, mapper, changeTracker));
  }

  /**
   * Providers are asked left to right, remote store first, and the module is called again on each
   * request.
   */
  @Override
  public UserSegmentRepository get() {
    return provideUseCase(module, remoteStoreProvider.get(), localStoreProvider.get(), mapperProvider.get(), changeTrackerProvider.get());
  }
}
