package app.di3;

import app.workout3.ExercisesRepository;
import localstore.ExercisesLocalStore;

/**
 * Supplies ExercisesRepository as a LocalStoreRepository wrapping the provided
 * ExercisesLocalStore. Nothing is cached, so each get() builds a new wrapper.
 */
public final class LocalStoreFactory implements km.a_2<ExercisesRepository> {
  private final RepositoryModule module;

  private final km.a_2<ExercisesLocalStore> provider;

  public LocalStoreFactory(RepositoryModule module, km.a_2<ExercisesLocalStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalStoreFactory create(RepositoryModule module,
      km.a_2<ExercisesLocalStore> provider) {
    return new LocalStoreFactory(module, provider);
  }

  public static ExercisesRepository proxyProvideLocalStore(RepositoryModule instance,
      ExercisesLocalStore provider) {
    return gl.b_2.c(instance.provideLocalStore(provider));
  }

  @Override
  public ExercisesRepository get() {
    return proxyProvideLocalStore(module, provider.get());
  }
}
