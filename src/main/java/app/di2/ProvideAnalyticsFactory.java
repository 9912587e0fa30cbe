package app.di2;

import android.content.Context;
import device.DeviceInfo;

/**
 * Supplies DeviceInfo through AppModule.provideDataStore, built from the Context provider.
 */
public final class ProvideAnalyticsFactory implements km.a_2 {
  private final AppModule module;

  private final km.a_2<Context> contextProvider;

  public ProvideAnalyticsFactory(AppModule module, km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideAnalyticsFactory create(AppModule module,
      km.a_2<Context> contextProvider) {
    return new ProvideAnalyticsFactory(module, contextProvider);
  }

  public static DeviceInfo provideAnalytics(AppModule instance, Context context) {
    return gl.b_2.c(instance.provideDataStore(context));
  }

  /**
   * The Context is fetched and the module called again on each request.
   */
  @Override
  public DeviceInfo get() {
    return provideAnalytics(module, contextProvider.get());
  }
}
