package app.di3;

import local.LocalStore;
import app.workout.request.WorkoutRepository;

/**
 * Supplies WorkoutRepository as a LocalStoreDataSource over a LocalStore, the type the
 * DatabaseFactory binding provides. A new adapter is created on every get().
 */
public final class LocalStoreAdapterFactory implements km.a_2<WorkoutRepository> {
  private final RepositoryModule module;

  private final km.a_2<LocalStore> provider;

  public LocalStoreAdapterFactory(RepositoryModule module, km.a_2<LocalStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalStoreAdapterFactory create(RepositoryModule module,
      km.a_2<LocalStore> provider) {
    return new LocalStoreAdapterFactory(module, provider);
  }

  public static WorkoutRepository proxyProvideLocalStoreAdapter(RepositoryModule instance,
      LocalStore provider) {
    return gl.b_2.c(instance.provideLocalStoreAdapter(provider));
  }

  @Override
  public WorkoutRepository get() {
    return proxyProvideLocalStoreAdapter(module, provider.get());
  }
}
