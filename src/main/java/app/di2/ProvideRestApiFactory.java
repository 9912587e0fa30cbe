package app.di2;

import api.RestApi;
import com.google.gson.Gson;

/**
 * Supplies RestApi from NetworkModule.provideRestApi with the Gson and client from its two
 * providers.
 */
public final class ProvideRestApiFactory implements km.a_2 {
  private final NetworkModule module;

  private final km.a_2<Gson> gsonProvider;

  private final km.a_2<ln.a0_2> okHttpClientProvider;

  public ProvideRestApiFactory(NetworkModule module,
                               km.a_2<Gson> gsonProvider,
                               km.a_2<ln.a0_2> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ProvideRestApiFactory create(NetworkModule module,
      km.a_2<Gson> gsonProvider,
      km.a_2<ln.a0_2> okHttpClientProvider) {
    return new ProvideRestApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static RestApi provideRestApiInstance(NetworkModule instance, Gson gson,
      ln.a0_2 okHttpClient) {
    return gl.b_2.c(instance.provideRestApi(gson, okHttpClient));
  }

  @Override
  public RestApi get() {
    // Java evaluates arguments left to right, so Gson is requested before the client.
    return provideRestApiInstance(module, gsonProvider.get(), okHttpClientProvider.get());
  }
}
