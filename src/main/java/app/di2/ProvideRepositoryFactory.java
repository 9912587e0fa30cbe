package app.di2;

import android.content.Context;
import app.user2.UserRepository;
import locale.LocaleProvider;

/**
 * Supplies the HTTP client from NetworkModule.provideOkHttpClient, built from cache, context, user
 * data, interceptor and locale providers.
 */
public final class ProvideRepositoryFactory implements km.a_2 {
  private final NetworkModule module;

  private final km.a_2<ln.c_2> cacheProvider;

  private final km.a_2<Context> contextProvider;

  private final km.a_2<UserRepository> userDataProvider;

  private final km.a_2<i3.a_2> chuckProvider;

  private final km.a_2<LocaleProvider> localeProvider;

  public ProvideRepositoryFactory(NetworkModule module, km.a_2<ln.c_2> cacheProvider,
      km.a_2<Context> contextProvider, km.a_2<UserRepository> userDataProvider,
      km.a_2<i3.a_2> chuckProvider, km.a_2<LocaleProvider> localeProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.chuckProvider = chuckProvider;
    this.localeProvider = localeProvider;
  }

  public static ProvideRepositoryFactory create(NetworkModule module,
      km.a_2<ln.c_2> cacheProvider, km.a_2<Context> contextProvider,
      km.a_2<UserRepository> userDataProvider, km.a_2<i3.a_2> chuckProvider,
      km.a_2<LocaleProvider> localeProvider) {
    return new ProvideRepositoryFactory(module, cacheProvider, contextProvider, userDataProvider, chuckProvider, localeProvider);
  }

  /**
   * Arguments keep provideOkHttpClient's order, so the cache comes first and the locale provider
   * last.
   */
  public static ln.a0_2 provideRepository(NetworkModule instance, ln.c_2 cache,
      Context context, UserRepository userDataLocalStore, i3.a_2 chuckInterceptor,
      LocaleProvider localeManager) {
    return gl.b_2.c(instance.provideOkHttpClient(cache, context, userDataLocalStore, chuckInterceptor, localeManager));
  }

  /**
   * Providers are asked left to right on each call, and the module runs its client builder again
   * every time.
   */
  @Override
  public ln.a0_2 get() {
    return provideRepository(module, cacheProvider.get(), contextProvider.get(), userDataProvider.get(), chuckProvider.get(), localeProvider.get());
  }
}
