/*
 * Supplies a NetworkStatus by passing a Context into AppModule.provideSessionStore. Each get()
 * resolves the Context from contextProvider first, then calls the module through
 * provideLocalStorage. Nothing is cached in between.
 */
package app.di2;

import android.content.Context;
import network.NetworkStatus;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideLocalStorageFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideLocalStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideLocalStorageFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideLocalStorageFactory(module, contextProvider);
  }

  public static NetworkStatus provideLocalStorage(AppModule instance, Context context) {
    // The context is forwarded unchanged, and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(context));
  }

  @Override
  public NetworkStatus get() {
    return provideLocalStorage(module, contextProvider.get());
  }
}
