/*
 * Supplies the media Cache. get() takes a Context and an ExoDatabaseProvider from its providers
 * and passes them to PlayerModule.createCache, which opens a size-capped SimpleCache in the app's
 * cache directory.
 */
package app.di3;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;

public final class CacheFactory implements Provider<Cache> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExoDatabaseProvider> databaseProvider;

  public CacheFactory(PlayerModule module, Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static CacheFactory create(PlayerModule module, Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> databaseProvider) {
    return new CacheFactory(module, contextProvider, databaseProvider);
  }

  public static Cache proxyProvideCache(PlayerModule instance, Context context,
      ExoDatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createCache(context, databaseProvider));
  }

  @Override
  public Cache get() {
    // Every call builds a new SimpleCache on the same folder, and the library allows only one live
    // instance per folder, so this must not run twice in a process while the first cache is still
    // unreleased.
    return proxyProvideCache(module, contextProvider.get(), databaseProvider.get());
  }
}
