/*
 * Supplies a data.local.LocalStore. get() takes an AppDatabase from its provider and passes it to
 * RepositoryModule.provideLocalDataStore, which wraps it in an AppDatabaseLocalStore.
 */
package app.di3;

import com.jalvivo.bettermen.data.db.AppDatabase;
import data.local.LocalStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Provider<LocalStore> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> provider;

  public DatabaseFactory(RepositoryModule module, Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DatabaseFactory create(RepositoryModule module,
      Provider<AppDatabase> provider) {
    return new DatabaseFactory(module, provider);
  }

  public static LocalStore proxyProvideDatabase(RepositoryModule instance,
      AppDatabase provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataStore(provider));
  }

  @Override
  public LocalStore get() {
    // The AppDatabase provider is asked on each call and a new wrapper is built each time; a null
    // from the module throws NullPointerException.
    return proxyProvideDatabase(module, provider.get());
  }
}
