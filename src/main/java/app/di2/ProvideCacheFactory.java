/*
 * Supplies the OkHttp response Cache through a Provider. Each get() resolves a Context and then
 * calls NetworkModule.provideResponseCache by way of provideCache. Because the factory keeps no
 * instance, every get() builds a new Cache object.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class ProvideCacheFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvideCacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideCacheFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(NetworkModule instance, Context context) {
    // A null from the module becomes a NullPointerException here instead of reaching the HTTP
    // client.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseCache(context));
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }
}
