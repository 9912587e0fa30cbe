package app.di3;

import com.jalvivo.bettermen.data.db.AppDatabase;
import local.LocalStore;

/**
 * Supplies LocalStore as a new AppDatabaseLocalStore over the provided AppDatabase.
 * LocalStoreAdapterFactory consumes this type to build a WorkoutRepository.
 */
public final class DatabaseFactory implements km.a_2<LocalStore> {
  private final RepositoryModule module;

  private final km.a_2<AppDatabase> provider;

  public DatabaseFactory(RepositoryModule module, km.a_2<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DatabaseFactory create(RepositoryModule module,
      km.a_2<AppDatabase> provider) {
    return new DatabaseFactory(module, provider);
  }

  public static LocalStore proxyProvideDatabase(RepositoryModule instance,
      AppDatabase provider) {
    return gl.b_2.c(instance.provideLocalDataStore(provider));
  }

  @Override
  public LocalStore get() {
    return proxyProvideDatabase(module, provider.get());
  }
}
