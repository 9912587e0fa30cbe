package app.di2;

import android.content.Context;
import network.NetworkStatus;

/**
 * Supplies NetworkStatus through AppModule.provideSessionStore, using the Context from its
 * provider.
 */
public final class ProvideLocalStorageFactory implements km.a_2 {
  private final AppModule module;

  private final km.a_2<Context> contextProvider;

  public ProvideLocalStorageFactory(AppModule module, km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideLocalStorageFactory create(AppModule module,
      km.a_2<Context> contextProvider) {
    return new ProvideLocalStorageFactory(module, contextProvider);
  }

  public static NetworkStatus provideLocalStorage(AppModule instance, Context context) {
    return gl.b_2.c(instance.provideSessionStore(context));
  }

  /**
   * Every call reads the provider again and builds through the module anew.
   */
  @Override
  public NetworkStatus get() {
    return provideLocalStorage(module, contextProvider.get());
  }
}
