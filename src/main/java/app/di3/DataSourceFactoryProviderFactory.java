/*
 * Supplies a plain HTTP DataSource.Factory with no cache. get() calls
 * PlayerModule.createDefaultDataSourceFactory, which sets a user agent built from the context and
 * a fixed name, and checkNotNullFromProvides rejects a null result.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DataSourceFactoryProviderFactory implements Provider<DataSource.Factory> {
  private final PlayerModule module;

  public DataSourceFactoryProviderFactory(PlayerModule module) {
    this.module = module;
  }

  public static DataSourceFactoryProviderFactory create(PlayerModule module) {
    return new DataSourceFactoryProviderFactory(module);
  }

  /**
   * Supplies the default data source factory labelled "exo_player".
   */
  public static DataSource.Factory proxyProvideDataSourceFactory(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDefaultDataSourceFactory());
  }

  @Override
  public DataSource.Factory get() {
    // There are no upstream providers, so a new factory is built on each call.
    return proxyProvideDataSourceFactory(module);
  }
}
