/*
 * Resolves an app.localstore.LocalStore, not the data.local one that DatabaseFactory supplies, and
 * passes it to RepositoryModule.provideLocalStore; a null result from the module makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package app.di3;

import app.workout3.ExercisesRepository;
import app.localstore.LocalStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies ExercisesRepository as a LocalStoreRepository wrapping the provided
 * LocalStore. Nothing is cached, so each get() builds a new wrapper.
 */
public final class LocalStoreFactory implements Provider<ExercisesRepository> {
  private final RepositoryModule module;

  /**
   * The provider's type must stay app.localstore.LocalStore, because that is the parameter type
   * provideLocalStore accepts.
   */
  private final Provider<LocalStore> provider;

  public LocalStoreFactory(RepositoryModule module, Provider<LocalStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalStoreFactory create(RepositoryModule module,
      Provider<LocalStore> provider) {
    return new LocalStoreFactory(module, provider);
  }

  public static ExercisesRepository proxyProvideLocalStore(RepositoryModule instance,
      LocalStore provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(provider));
  }

  @Override
  public ExercisesRepository get() {
    return proxyProvideLocalStore(module, provider.get());
  }
}
