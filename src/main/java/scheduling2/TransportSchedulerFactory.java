/*
 * Dagger factory for TransportScheduler. It keeps five providers and, on each get, resolves the
 * executor, backend registry, work scheduler, event store and guard, then passes them to
 * newInstance. Nothing is cached here, so each get returns a new TransportScheduler; whether its
 * dependencies are shared depends on what the providers return.
 */
package scheduling2;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class TransportSchedulerFactory implements Factory<TransportScheduler> {
  private final Provider<Executor> executorProvider;
  private final Provider<BackendRegistry> backendRegistryProvider;
  private final Provider<WorkScheduler> jobSchedulerProvider;
  private final Provider<EventStore> eventStoreProvider;
  private final Provider<SynchronizationGuard> guardProvider;

  public TransportSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> jobSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public TransportScheduler get() {
    // Providers are resolved in constructor-argument order, and an exception from any of them
    // propagates so that no scheduler is built.
    return newInstance(
        executorProvider.get(),
        backendRegistryProvider.get(),
        jobSchedulerProvider.get(),
        eventStoreProvider.get(),
        guardProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same five providers.
   */
  public static TransportSchedulerFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> jobSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    return new TransportSchedulerFactory(executorProvider, backendRegistryProvider, jobSchedulerProvider, eventStoreProvider, guardProvider);
  }

  public static TransportScheduler newInstance(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler jobScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    // Built directly with no null check, unlike the two module-backed factories in this package,
    // because a constructor cannot return null.
    return new TransportScheduler(executor, backendRegistry, jobScheduler, eventStore, guard);
  }
}
