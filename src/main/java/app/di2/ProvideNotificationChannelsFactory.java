package app.di2;

import app.notification.NotificationModelMapper;

public final class ProvideNotificationChannelsFactory implements km.a_2 {

  /**
   * Returns what the given module's provideNotificationChannels yields, a new
   * FcmNotificationMapper per call.
   */
  public static NotificationModelMapper provideNotificationChannels(AppNotificationModule instance
      ) {
    return gl.b_2.c(instance.provideNotificationChannels());
  }

  @Override
  public NotificationModelMapper get() {
    return provideNotificationChannels(null);
  }
}
