package app.di2;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Supplies NotificationManager through AppModule.provideNotificationManager using the Context
 * provider.
 */
public final class ProvideNotificationManagerFactory implements km.a_2 {
  private final AppModule module;

  private final km.a_2<Context> contextProvider;

  public ProvideNotificationManagerFactory(AppModule module,
                                           km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideNotificationManagerFactory create(AppModule module,
      km.a_2<Context> contextProvider) {
    return new ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(AppModule instance,
      Context context) {
    return gl.b_2.c(instance.provideNotificationManager(context));
  }

  /**
   * Each call fetches the Context and calls the module again; nothing is held here.
   */
  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }
}
