/*
 * Supplies the NotificationSink from AppNotificationModule.provideNotificationHelper. That method
 * returns a ChannelNotificationPoster on API 26 and above and a NotificationPoster below. Each
 * get() resolves a Context and a NotificationManager, then calls the module. Because nothing is
 * cached, repeated calls create separate posters.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import app.notification.NotificationSink;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideNotificationHelperFactory implements Provider {
  private final AppNotificationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Usually fed by ProvideNotificationManagerFactory's output type; it is only read inside get().
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  public ProvideNotificationHelperFactory(AppNotificationModule module,
                                          Provider<Context> contextProvider,
                                          Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static ProvideNotificationHelperFactory create(AppNotificationModule module,
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new ProvideNotificationHelperFactory(module, contextProvider, notificationManagerProvider);
  }

  public static NotificationSink provideNotificationHelperInstance(AppNotificationModule instance,
      Context context, NotificationManager notificationManager) {
    // The module's own parameter checks throw first if context or manager is null. This check then
    // guards against a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationHelper(context, notificationManager));
  }

  @Override
  public NotificationSink get() {
    // The context is resolved before the manager, because Java evaluates arguments left to right.
    return provideNotificationHelperInstance(module, contextProvider.get(), notificationManagerProvider.get());
  }
}
