/*
 * Builds the caching data source factory for the player. get() pulls a Cache and an HTTP data
 * source factory from its two providers and hands both to
 * PlayerModule.createCacheDataSourceFactory, which puts the cache in front of the network source.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

public final class CacheDataSourceFactoryFactory implements Provider<DataSource.Factory> {
  private final PlayerModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<DefaultHttpDataSource.Factory> factoryProvider;

  public CacheDataSourceFactoryFactory(PlayerModule module, Provider<Cache> cacheProvider,
      Provider<DefaultHttpDataSource.Factory> factoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
  }

  public static CacheDataSourceFactoryFactory create(PlayerModule module,
      Provider<Cache> cacheProvider,
      Provider<DefaultHttpDataSource.Factory> factoryProvider) {
    return new CacheDataSourceFactoryFactory(module, cacheProvider, factoryProvider);
  }

  public static DataSource.Factory proxyProvideCacheDataSourceFactory(PlayerModule instance,
      Cache cache, DefaultHttpDataSource.Factory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createCacheDataSourceFactory(cache, factory));
  }

  @Override
  public DataSource.Factory get() {
    // Both providers are asked on every call, cache first, and nothing is kept here, so each get()
    // yields a new factory object.
    return proxyProvideCacheDataSourceFactory(module, cacheProvider.get(), factoryProvider.get());
  }
}
