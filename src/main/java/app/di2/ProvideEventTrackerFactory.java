package app.di2;

import push.contract.DailyPushScheduler;
import push.contract.PushSender;

/**
 * Supplies PushSender by passing the DailyPushScheduler from its provider to
 * DataModule.provideStorageWrapper.
 */
public final class ProvideEventTrackerFactory implements km.a_2 {
  private final DataModule module;

  private final km.a_2<DailyPushScheduler> trackerProvider;

  public ProvideEventTrackerFactory(DataModule module,
                                    km.a_2<DailyPushScheduler> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static ProvideEventTrackerFactory create(DataModule module,
      km.a_2<DailyPushScheduler> trackerProvider) {
    return new ProvideEventTrackerFactory(module, trackerProvider);
  }

  public static PushSender provideEventTracker(DataModule instance,
      DailyPushScheduler tracker) {
    return gl.b_2.c(instance.provideStorageWrapper(tracker));
  }

  /**
   * The scheduler is fetched and the module called again on every request.
   */
  @Override
  public PushSender get() {
    return provideEventTracker(module, trackerProvider.get());
  }
}
