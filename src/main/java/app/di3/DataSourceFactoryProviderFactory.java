package app.di3;

public final class DataSourceFactoryProviderFactory {
  /**
   * Static only. Returns the default data source factory labelled "exo_player".
   */
  public static sf.l_2.a_2 proxyProvideDataSourceFactory(PlayerModule instance) {
    return gl.b_2.c(instance.createDefaultDataSourceFactory());
  }
}
