/*
 * Creates the RestApi by handing a Gson and an OkHttpClient to NetworkModule.provideRestApi, the
 * last step of the network chain. Each get() resolves Gson first, then the client, and builds a
 * new Retrofit instance. ProvideSettingsRepoFactory takes RestApi as input.
 */
package app.di2;

import api.RestApi;
import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProvideRestApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRestApiFactory(NetworkModule module,
                               Provider<Gson> gsonProvider,
                               Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ProvideRestApiFactory create(NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRestApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static RestApi provideRestApiInstance(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // provideRestApi itself throws if Retrofit returns null, so this check is a second guard on
    // the same value.
    return Preconditions.checkNotNullFromProvides(instance.provideRestApi(gson, okHttpClient));
  }

  @Override
  public RestApi get() {
    return provideRestApiInstance(module, gsonProvider.get(), okHttpClientProvider.get());
  }
}
