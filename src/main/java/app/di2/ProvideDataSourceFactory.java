package app.di2;

import app.notification2.NotificationRemoteSource;
import app.push.PushApi;

/**
 * Supplies PushApi by handing the NotificationRemoteSource from its provider to
 * DataModule.provideSubscriptionStore.
 */
public final class ProvideDataSourceFactory implements km.a_2 {
  private final DataModule module;

  private final km.a_2<NotificationRemoteSource> dataProvider;

  public ProvideDataSourceFactory(DataModule module,
                                  km.a_2<NotificationRemoteSource> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ProvideDataSourceFactory create(DataModule module,
      km.a_2<NotificationRemoteSource> dataProvider) {
    return new ProvideDataSourceFactory(module, dataProvider);
  }

  public static PushApi provideDataSource(DataModule instance, NotificationRemoteSource data) {
    return gl.b_2.c(instance.provideSubscriptionStore(data));
  }

  /**
   * Asks the provider on every call; this factory keeps no instance.
   */
  @Override
  public PushApi get() {
    return provideDataSource(module, dataProvider.get());
  }
}
