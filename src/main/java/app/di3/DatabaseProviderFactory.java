package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;

/**
 * Each get() makes a new ExoDatabaseProvider on the module's context. CacheFactory takes this as its database
 * provider.
 */
public final class DatabaseProviderFactory implements Provider<ExoDatabaseProvider> {
  private final PlayerModule module;

  public DatabaseProviderFactory(PlayerModule module) {
    this.module = module;
  }

  public static DatabaseProviderFactory create(PlayerModule module) {
    return new DatabaseProviderFactory(module);
  }

  public static ExoDatabaseProvider proxyProvideDatabaseProvider(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDatabaseProvider());
  }

  @Override
  public ExoDatabaseProvider get() {
    return proxyProvideDatabaseProvider(module);
  }
}
