package app.di2;

import android.content.res.Resources;
import app.billing5.BasePurchaseUseCase;
import app.notification.NotificationSink;
import reminder.worker.ChildWorkerCreator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideResourceServiceFactory implements Provider {

  /**
   * Hands resources, notification sink and purchase use case, in that order, to
   * AppModule.provideDiscountReminder.
   */
  public static ChildWorkerCreator provideResourceService(AppModule instance, Resources resources,
      NotificationSink notificationHelper, BasePurchaseUseCase purchases) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiscountReminder(resources, notificationHelper, purchases));
  }

  @Override
  public ChildWorkerCreator get() {
    return provideResourceService(null, null, null, null);
  }
}
