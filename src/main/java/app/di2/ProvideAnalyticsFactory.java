/*
 * Exposes AppModule.provideDataStore as a Provider of DeviceInfo. Each get() takes a fresh Context
 * from contextProvider and passes it through provideAnalytics, and no result is kept between
 * calls.
 */
package app.di2;

import android.content.Context;
import device.DeviceInfo;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideAnalyticsFactory(module, contextProvider);
  }

  public static DeviceInfo provideAnalytics(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; otherwise
    // the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }

  @Override
  public DeviceInfo get() {
    return provideAnalytics(module, contextProvider.get());
  }
}
