package app.di2;

import android.content.Context;

/**
 * Supplies the response cache from NetworkModule.provideResponseCache, sized and placed as that
 * method sets.
 */
public final class ProvideCacheFactory implements km.a_2 {
  private final NetworkModule module;

  private final km.a_2<Context> contextProvider;

  public ProvideCacheFactory(NetworkModule module, km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideCacheFactory create(NetworkModule module,
      km.a_2<Context> contextProvider) {
    return new ProvideCacheFactory(module, contextProvider);
  }

  public static ln.c_2 provideCache(NetworkModule instance, Context context) {
    return gl.b_2.c(instance.provideResponseCache(context));
  }

  /**
   * Every call builds a new cache object for the AppResponseCache directory.
   */
  @Override
  public ln.c_2 get() {
    return provideCache(module, contextProvider.get());
  }
}
