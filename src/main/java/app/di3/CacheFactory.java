package app.di3;

import android.content.Context;

/**
 * Supplies the cache in a fixed directory. Each get() resolves both providers again and builds a
 * new cache object over that same folder.
 */
public final class CacheFactory implements km.a_2<tf.a_2> {
  private final PlayerModule module;

  private final km.a_2<Context> contextProvider;

  private final km.a_2<fe.c_2> databaseProvider;

  public CacheFactory(PlayerModule module, km.a_2<Context> contextProvider,
      km.a_2<fe.c_2> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static CacheFactory create(PlayerModule module, km.a_2<Context> contextProvider,
      km.a_2<fe.c_2> databaseProvider) {
    return new CacheFactory(module, contextProvider, databaseProvider);
  }

  public static tf.a_2 proxyProvideCache(PlayerModule instance, Context context,
      fe.c_2 databaseProvider) {
    return gl.b_2.c(instance.createCache(context, databaseProvider));
  }

  @Override
  public tf.a_2 get() {
    return proxyProvideCache(module, contextProvider.get(), databaseProvider.get());
  }
}
