/*
 * Turns a NotificationRemoteSource into a PushApi through DataModule.provideSubscriptionStore.
 * Each get() pulls the source from dataProvider and calls the module again, and nothing is cached
 * between calls.
 */
package app.di2;

import app.notification2.NotificationRemoteSource;
import app.push.PushApi;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideDataSourceFactory implements Provider {
  private final DataModule module;

  /**
   * Read only inside get(); the constructor just stores it and never calls it.
   */
  private final Provider<NotificationRemoteSource> dataProvider;

  public ProvideDataSourceFactory(DataModule module,
                                  Provider<NotificationRemoteSource> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ProvideDataSourceFactory create(DataModule module,
      Provider<NotificationRemoteSource> dataProvider) {
    return new ProvideDataSourceFactory(module, dataProvider);
  }

  public static PushApi provideDataSource(DataModule instance, NotificationRemoteSource data) {
    // The source passes unchanged to the module, and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionStore(data));
  }

  @Override
  public PushApi get() {
    return provideDataSource(module, dataProvider.get());
  }
}
