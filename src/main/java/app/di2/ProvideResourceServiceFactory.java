/*
 * Supplies a ChildWorkerCreator through AppModule.provideDiscountReminder. Its inputs are
 * Resources, a NotificationSink and a BasePurchaseUseCase. Each get() resolves the three providers
 * in that order and calls the module again, with no instance kept. The Resources and
 * NotificationSink types match the outputs of ProvideResourcesFactory and
 * ProvideNotificationHelperFactory.
 */
package app.di2;

import android.content.res.Resources;
import app.billing5.BasePurchaseUseCase;
import app.notification.NotificationSink;
import reminder.worker.ChildWorkerCreator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideResourceServiceFactory implements Provider {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NotificationSink> notificationHelperProvider;

  private final Provider<BasePurchaseUseCase> purchasesProvider;

  /**
   * Only stores the three providers; none is called until get().
   */
  public ProvideResourceServiceFactory(AppModule module, Provider<Resources> resourcesProvider, Provider<NotificationSink> notificationHelperProvider, Provider<BasePurchaseUseCase> purchasesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.purchasesProvider = purchasesProvider;
  }

  public static ProvideResourceServiceFactory create(AppModule module, Provider<Resources> resourcesProvider, Provider<NotificationSink> notificationHelperProvider, Provider<BasePurchaseUseCase> purchasesProvider) {
    return new ProvideResourceServiceFactory(module, resourcesProvider, notificationHelperProvider, purchasesProvider);
  }

  public static ChildWorkerCreator provideResourceService(AppModule instance, Resources resources,
      NotificationSink notificationHelper, BasePurchaseUseCase purchases) {
    // All three values pass unchanged to the module, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscountReminder(resources, notificationHelper, purchases));
  }

  @Override
  public ChildWorkerCreator get() {
    // Resources are resolved first, then the sink, then the purchase use case, following Java's
    // left-to-right argument order.
    return provideResourceService(module, resourcesProvider.get(), notificationHelperProvider.get(), purchasesProvider.get());
  }
}
