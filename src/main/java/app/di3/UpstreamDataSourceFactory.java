package app.di3;

import android.content.Context;

/**
 * Supplies the upstream factory that CacheDataSourceFactoryFactory takes. The Context comes from
 * its own provider, not from the module's field.
 */
public final class UpstreamDataSourceFactory implements km.a_2<sf.u_2.b_2> {
  private final PlayerModule module;

  private final km.a_2<Context> contextProvider;

  public UpstreamDataSourceFactory(PlayerModule module, km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UpstreamDataSourceFactory create(PlayerModule module,
      km.a_2<Context> contextProvider) {
    return new UpstreamDataSourceFactory(module, contextProvider);
  }

  public static sf.u_2.b_2 proxyProvideUpstreamDataSourceFactory(PlayerModule instance,
      Context context) {
    return gl.b_2.c(instance.createUpstreamDataSourceFactory(context));
  }

  @Override
  public sf.u_2.b_2 get() {
    return proxyProvideUpstreamDataSourceFactory(module, contextProvider.get());
  }
}
