/*
 * Holds four providers and defers every lookup until get, which resolves each one and passes the
 * values to newInstance. Nothing is cached here, so each get call goes through the module method
 * again.
 */
package scheduling2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Supplies the WorkScheduler that SchedulingModule.jobScheduler builds from context, store, config
 * and clock.
 */
public final class JobSchedulerFactory implements Factory<WorkScheduler> {
  private final Provider<Context> contextProvider;
  private final Provider<EventStore> eventStoreProvider;
  private final Provider<SchedulerConfig> configProvider;
  private final Provider<Clock> clockProvider;

  public JobSchedulerFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> configProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public WorkScheduler get() {
    // Providers are resolved in parameter order on every call, and an exception from any of them
    // stops the build.
    return newInstance(
        contextProvider.get(), eventStoreProvider.get(), configProvider.get(), clockProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static JobSchedulerFactory create(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> configProvider,
      Provider<Clock> clockProvider) {
    return new JobSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
  }

  public static WorkScheduler newInstance(Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
    // A null result from the module method throws a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull( SchedulingModule.jobScheduler(context, eventStore, config, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
