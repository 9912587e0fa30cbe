/*
 * Supplies a NotificationManager through AppModule.provideNotificationManager(context). Each get()
 * resolves a Context and then asks the module again. ProvideNotificationHelperFactory takes a
 * Provider of this type to build its poster.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideNotificationManagerFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideNotificationManagerFactory(AppModule module,
                                           Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideNotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(AppModule instance,
      Context context) {
    // A null manager from the module raises NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }
}
