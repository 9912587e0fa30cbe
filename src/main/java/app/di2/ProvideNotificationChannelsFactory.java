/*
 * Supplies the NotificationModelMapper from AppNotificationModule.provideNotificationChannels.
 * That method creates a new FcmNotificationMapper on every call, so each get() here returns a
 * separate mapper.
 */
package app.di2;

import app.notification.NotificationModelMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideNotificationChannelsFactory implements Provider {
  private final AppNotificationModule module;

  public ProvideNotificationChannelsFactory(AppNotificationModule module) {
    this.module = module;
  }

  public static ProvideNotificationChannelsFactory create(AppNotificationModule module) {
    return new ProvideNotificationChannelsFactory(module);
  }

  public static NotificationModelMapper provideNotificationChannels(AppNotificationModule instance
      ) {
    // The mapper cannot be null as built by the module, but the check would still raise
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationChannels());
  }

  @Override
  public NotificationModelMapper get() {
    return provideNotificationChannels(module);
  }
}
