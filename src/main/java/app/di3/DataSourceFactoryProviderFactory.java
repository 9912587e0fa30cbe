package app.di3;

import dagger.internal.Preconditions;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DataSourceFactoryProviderFactory {
  /**
   * Static only. Returns the default data source factory labelled "exo_player".
   */
  public static DataSource.Factory proxyProvideDataSourceFactory(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDefaultDataSourceFactory());
  }
}
