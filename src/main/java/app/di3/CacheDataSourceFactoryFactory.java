package app.di3;

/**
 * Combines the cache binding and the upstream factory binding into one data source factory. Each
 * get() resolves both again and builds a new builder.
 */
public final class CacheDataSourceFactoryFactory implements km.a_2<sf.l_2.a_2> {
  private final PlayerModule module;

  private final km.a_2<tf.a_2> cacheProvider;

  private final km.a_2<sf.u_2.b_2> factoryProvider;

  public CacheDataSourceFactoryFactory(PlayerModule module, km.a_2<tf.a_2> cacheProvider,
      km.a_2<sf.u_2.b_2> factoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
  }

  public static CacheDataSourceFactoryFactory create(PlayerModule module,
      km.a_2<tf.a_2> cacheProvider,
      km.a_2<sf.u_2.b_2> factoryProvider) {
    return new CacheDataSourceFactoryFactory(module, cacheProvider, factoryProvider);
  }

  public static sf.l_2.a_2 proxyProvideCacheDataSourceFactory(PlayerModule instance,
      tf.a_2 cache, sf.u_2.b_2 factory) {
    return gl.b_2.c(instance.createCacheDataSourceFactory(cache, factory));
  }

  @Override
  public sf.l_2.a_2 get() {
    return proxyProvideCacheDataSourceFactory(module, cacheProvider.get(), factoryProvider.get());
  }
}
