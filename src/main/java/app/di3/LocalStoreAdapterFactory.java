/*
 * Supplies a WorkoutRepository. get() takes a data.local.LocalStore from its provider, and
 * RepositoryModule.provideLocalStoreAdapter wraps it in a LocalStoreDataSource.
 */
package app.di3;

import data.local.LocalStore;
import app.workout.request.WorkoutRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocalStoreAdapterFactory implements Provider<WorkoutRepository> {
  private final RepositoryModule module;

  private final Provider<LocalStore> provider;

  public LocalStoreAdapterFactory(RepositoryModule module, Provider<LocalStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalStoreAdapterFactory create(RepositoryModule module,
      Provider<LocalStore> provider) {
    return new LocalStoreAdapterFactory(module, provider);
  }

  public static WorkoutRepository proxyProvideLocalStoreAdapter(RepositoryModule instance,
      LocalStore provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStoreAdapter(provider));
  }

  @Override
  public WorkoutRepository get() {
    // The store provider is asked afresh on each call and the wrapper is new each time; a null
    // from the module throws NullPointerException.
    return proxyProvideLocalStoreAdapter(module, provider.get());
  }
}
