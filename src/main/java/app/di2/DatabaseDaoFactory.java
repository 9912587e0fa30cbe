/*
 * Dagger-style provider that yields a UserRepository by passing an AppDatabase from
 * databaseProvider to DataModule.provideUserLocalStore. No result is kept: every get() fetches the
 * database and calls the module anew.
 */
package app.di2;

import app.user2.UserRepository;
import com.jalvivo.bettermen.data.db.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DatabaseDaoFactory implements Provider {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseDaoFactory(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseDaoFactory create(DataModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseDaoFactory(module, databaseProvider);
  }

  /**
   * A null return from the module is turned into an exception here instead of being handed on.
   */
  public static UserRepository provideDao(DataModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserLocalStore(db));
  }

  @Override
  public UserRepository get() {
    return provideDao(module, databaseProvider.get());
  }
}
