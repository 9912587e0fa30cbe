package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import app.notification.NotificationSink;

/**
 * Supplies NotificationSink from AppNotificationModule.provideNotificationHelper, whose choice of
 * poster depends on the device's API level.
 */
public final class ProvideNotificationHelperFactory implements km.a_2 {
  private final AppNotificationModule module;

  private final km.a_2<Context> contextProvider;

  private final km.a_2<NotificationManager> notificationManagerProvider;

  public ProvideNotificationHelperFactory(AppNotificationModule module,
                                          km.a_2<Context> contextProvider,
                                          km.a_2<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static ProvideNotificationHelperFactory create(AppNotificationModule module,
      km.a_2<Context> contextProvider,
      km.a_2<NotificationManager> notificationManagerProvider) {
    return new ProvideNotificationHelperFactory(module, contextProvider, notificationManagerProvider);
  }

  /**
   * Context comes before NotificationManager, matching provideNotificationHelper.
   */
  public static NotificationSink provideNotificationHelperInstance(AppNotificationModule instance,
      Context context, NotificationManager notificationManager) {
    return gl.b_2.c(instance.provideNotificationHelper(context, notificationManager));
  }

  /**
   * Both providers are asked on each call, Context first; the module returns a new poster every
   * time.
   */
  @Override
  public NotificationSink get() {
    return provideNotificationHelperInstance(module, contextProvider.get(), notificationManagerProvider.get());
  }
}
