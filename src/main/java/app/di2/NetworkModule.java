package app.di2;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import api.RestApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import i3.a_2;
import interceptor.HeadersInterceptor;
import ln.a0_2;
import ln.b0_2;
import ln.c_2;
import locale.LocaleProvider;
import app.user2.UserRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the response cache, Gson, HTTP client and the Retrofit RestApi on top of them.
 */
public final class NetworkModule {
  public static final Companion Companion = new Companion(null);

  /**
   * Retrofit rejects a base URL whose path lacks a trailing "/".
   */
  private static final String BASE_URL = "https://backend.example/";
  /**
   * 10 × 1,048,576 = 10,485,760, the response cache's size limit.
   */
  private static final long DISK_CACHE_SIZE = 10 * 1048576L;
  private static final long CONNECT_TIMEOUT = 30L; // seconds
  private static final long WRITE_TIMEOUT = 10L; // seconds
  private static final long READ_TIMEOUT = 30L; // seconds

  public final RestApi provideRestApi(
      Gson gson,
      a0_2 okHttpClient) {
      // Request and response bodies go through the injected Gson, so its date format applies to
      // them.
      Object personalService = new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(gson))
          .client(okHttpClient)
          .build()
          .create(RestApi.class);
      wm.k_2.f(personalService, "Builder()\n            .b\u2026eate(RestApi::class.java)");
      return (RestApi)personalService;
  }

  public final c_2 provideResponseCache(Context context) {
      wm.k_2.g(context, "context");
      // The system may clear getCacheDir() when storage runs low.
      return new c_2(new File(context.getCacheDir(), "AppResponseCache"), DISK_CACHE_SIZE);
  }

  public final a_2 provideChuckInterceptor(Context context) {
      wm.k_2.g(context, "context");
      return new a_2.a_3(context).a();
  }

  public final Gson provideGson() {
    // Dates round-trip as time of day only, e.g. "14:05:09"; the calendar date is dropped.
    Gson createdGson = new GsonBuilder()
        .setDateFormat("HH:mm:ss")
        .d()
        .b();
    wm.k_2.f(createdGson, "GsonBuilder()\n          \u2026t()\n            .create()");
    return createdGson;
  }

  public final a0_2 provideOkHttpClient(
      c_2 cache,
      Context context,
      UserRepository userDataLocalStore,
      a_2 chuckInterceptor,
      LocaleProvider localeManager) {
      wm.k_2.g(cache, "cache");
      wm.k_2.g(context, "context");
      wm.k_2.g(userDataLocalStore, "userDataLocalStore");
      wm.k_2.g(chuckInterceptor, "chuckInterceptor");
      wm.k_2.g(localeManager, "localeManager");
      a0_2.a_2 builder = new a0_2.a_2();
      builder.c(cache);
      // Every timeout below is counted in seconds.
      TimeUnit unit = TimeUnit.SECONDS;
      builder.J(READ_TIMEOUT, unit);
      builder.Q(WRITE_TIMEOUT, unit);
      builder.d(CONNECT_TIMEOUT, unit);
      builder.a(new HeadersInterceptor(context, userDataLocalStore, localeManager));
      // restrict the client to HTTP/1.1
      builder.I(mm.m_2.b(b0_2.HTTP_1_1));
      return builder.b();
  }

  public static final class Companion {
      private Companion() {
      }

      public Companion(wm.g_2 marker) {
          this();
      }
  }
}
