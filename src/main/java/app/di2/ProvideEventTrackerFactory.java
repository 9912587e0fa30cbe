/*
 * Adapts DataModule.provideStorageWrapper, which turns a DailyPushScheduler into a PushSender,
 * into a Provider. Each get() takes a scheduler from trackerProvider and passes it, with the
 * module, to provideEventTracker. No instance is kept between calls.
 */
package app.di2;

import push.contract.DailyPushScheduler;
import push.contract.PushSender;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideEventTrackerFactory implements Provider {
  private final DataModule module;

  private final Provider<DailyPushScheduler> trackerProvider;

  public ProvideEventTrackerFactory(DataModule module,
                                    Provider<DailyPushScheduler> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static ProvideEventTrackerFactory create(DataModule module,
      Provider<DailyPushScheduler> trackerProvider) {
    return new ProvideEventTrackerFactory(module, trackerProvider);
  }

  public static PushSender provideEventTracker(DataModule instance,
      DailyPushScheduler tracker) {
    // The scheduler passes through unchanged, and a null PushSender from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageWrapper(tracker));
  }

  @Override
  public PushSender get() {
    return provideEventTracker(module, trackerProvider.get());
  }
}
