/*
 * Supplies a ChuckerInterceptor through a Provider. Each get() resolves a Context and passes it,
 * with the stored module, to NetworkModule.provideChuckInterceptor. Nothing is cached here, so
 * every get() builds a new interceptor with default settings.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

public final class ProvideChuckFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvideChuckFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideChuckFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvideChuckFactory(module, contextProvider);
  }

  public static ChuckerInterceptor provideChuckInterceptorInstance(NetworkModule instance,
      Context context) {
    // A null result is turned into a NullPointerException, so callers always receive an
    // interceptor or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideChuckInterceptor(context));
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChuckInterceptorInstance(module, contextProvider.get());
  }
}
