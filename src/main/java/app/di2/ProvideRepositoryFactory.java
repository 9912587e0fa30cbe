/*
 * Builds the OkHttpClient through NetworkModule.provideOkHttpClient from five inputs: cache,
 * context, user repository, Chucker interceptor and locale provider. Each get() resolves all five
 * providers in that order and calls the module, so every call builds a new client.
 * ProvideRestApiFactory takes a Provider of this client type to create RestApi.
 */
package app.di2;

import android.content.Context;
import app.user2.UserRepository;
import locale.LocaleProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.Cache;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

public final class ProvideRepositoryFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userDataProvider;

  private final Provider<ChuckerInterceptor> chuckProvider;

  private final Provider<LocaleProvider> localeProvider;

  /**
   * The five providers are stored without checks; a null provider fails only when get() calls it.
   */
  public ProvideRepositoryFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<Context> contextProvider, Provider<UserRepository> userDataProvider,
      Provider<ChuckerInterceptor> chuckProvider, Provider<LocaleProvider> localeProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.chuckProvider = chuckProvider;
    this.localeProvider = localeProvider;
  }

  public static ProvideRepositoryFactory create(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<Context> contextProvider,
      Provider<UserRepository> userDataProvider, Provider<ChuckerInterceptor> chuckProvider,
      Provider<LocaleProvider> localeProvider) {
    return new ProvideRepositoryFactory(module, cacheProvider, contextProvider, userDataProvider, chuckProvider, localeProvider);
  }

  /**
   * Arguments go to provideOkHttpClient in the same order. Its parameter checks throw if any
   * resolved value is null, before a builder is created.
   */
  public static OkHttpClient provideRepository(NetworkModule instance, Cache cache,
      Context context, UserRepository userDataLocalStore, ChuckerInterceptor chuckInterceptor,
      LocaleProvider localeManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache, context, userDataLocalStore, chuckInterceptor, localeManager));
  }

  @Override
  public OkHttpClient get() {
    // The providers are queried left to right, cache first and locale last, so cache creation
    // happens before the others are resolved.
    return provideRepository(module, cacheProvider.get(), contextProvider.get(), userDataProvider.get(), chuckProvider.get(), localeProvider.get());
  }
}
