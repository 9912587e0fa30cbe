/*
 * Sets up the HTTP stack the app uses to reach its backend. provideResponseCache and provideGson
 * supply a disk cache and a JSON serializer. provideOkHttpClient wraps the cache with timeouts, a
 * header interceptor and a protocol limit. provideRestApi binds that client and the Gson to
 * Retrofit at BASE_URL to produce the RestApi implementation. The build order is therefore cache
 * and Gson first, then the client, then the API. All limits come from the static constants, so one
 * edit changes every client these methods build.
 */
package app.di2;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import api.RestApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import interceptor.HeadersInterceptor;
import kotlin.collections.CollectionsKt;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import locale.LocaleProvider;
import app.user2.UserRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkModule {
  public static final Companion Companion = new Companion(null);

  /**
   * Retrofit rejects a base URL whose path lacks a trailing "/". The system property
   * bettermen.backend.url points the app at another backend (stubs/backend on this machine).
   */
  private static final String BASE_URL = System.getProperty("bettermen.backend.url", "https://backend.example/");
  /**
   * Equals 10 × 1,048,576 = 10,485,760 bytes, which is 10 MiB. OkHttp evicts older entries once
   * the stored responses would exceed this size.
   */
  private static final long DISK_CACHE_SIZE = 10 * 1048576L;
  /**
   * provideOkHttpClient reads all three values as seconds. A connect or read that stalls fails
   * after 30 seconds, and a stalled write fails after 10 seconds.
   */
  private static final long CONNECT_TIMEOUT = 30L; // seconds
  private static final long WRITE_TIMEOUT = 10L; // seconds
  private static final long READ_TIMEOUT = 30L; // seconds

  public final RestApi provideRestApi(
      Gson gson,
      OkHttpClient okHttpClient) {
      // Retrofit's create returns an implementation of the RestApi interface. Its calls go through
      // okHttpClient, their bodies are converted with the given Gson, and they may return RxJava 2
      // types through the call adapter.
      Object personalService = new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(gson))
          .client(okHttpClient)
          .build()
          .create(RestApi.class);
      // Throws on a null result, so the cast below never hands a null RestApi to callers.
      Intrinsics.checkNotNullExpressionValue(personalService, "Builder()\n            .b\u2026eate(RestApi::class.java)");
      return (RestApi)personalService;
  }

  public final Cache provideResponseCache(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The cache sits in an "AppResponseCache" subdirectory of the app's cache directory, capped
      // at DISK_CACHE_SIZE. The platform may clear this directory when storage runs low.
      return new Cache(new File(context.getCacheDir(), "AppResponseCache"), DISK_CACHE_SIZE);
  }

  public final ChuckerInterceptor provideChuckInterceptor(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Built with default Chucker settings from the given context; no options are changed here.
      return new ChuckerInterceptor.Builder(context).build();
  }

  public final Gson provideGson() {
    // Dates round-trip as date and time of day, e.g. "2024-03-01 14:05:09".
    Gson createdGson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .setLenient()
        .create();
    Intrinsics.checkNotNullExpressionValue(createdGson, "GsonBuilder()\n          \u2026t()\n            .create()");
    return createdGson;
  }

  public final OkHttpClient provideOkHttpClient(
      Cache cache,
      Context context,
      UserRepository userDataLocalStore,
      ChuckerInterceptor chuckInterceptor,
      LocaleProvider localeManager) {
      Intrinsics.checkNotNullParameter(cache, "cache");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(userDataLocalStore, "userDataLocalStore");
      Intrinsics.checkNotNullParameter(chuckInterceptor, "chuckInterceptor");
      Intrinsics.checkNotNullParameter(localeManager, "localeManager");
      // Every setting below goes into this builder, and build() turns them into one client that
      // keeps them.
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.cache(cache);
      TimeUnit unit = TimeUnit.SECONDS;
      builder.readTimeout(READ_TIMEOUT, unit);
      builder.writeTimeout(WRITE_TIMEOUT, unit);
      builder.connectTimeout(CONNECT_TIMEOUT, unit);
      // Added as an application interceptor, so OkHttp calls it once per request, ahead of the
      // cache and the network.
      builder.addInterceptor(new HeadersInterceptor(context, userDataLocalStore, localeManager));
      // restrict the client to HTTP/1.1
      builder.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
      return builder.build();
  }

  /**
   * Holds no members. The public constructor ignores its marker argument and delegates to the
   * private one, which lets the static Companion field create the single instance.
   */
  public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
          this();
      }
  }
}
