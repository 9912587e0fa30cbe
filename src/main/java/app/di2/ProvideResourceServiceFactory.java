package app.di2;

import android.content.res.Resources;
import app.billing5.BasePurchaseUseCase;
import app.notification.NotificationSink;
import reminder.worker.ChildWorkerCreator;

public final class ProvideResourceServiceFactory implements km.a_2 {

  /**
   * Hands resources, notification sink and purchase use case, in that order, to
   * AppModule.provideDiscountReminder.
   */
  public static ChildWorkerCreator provideResourceService(AppModule instance, Resources resources,
      NotificationSink notificationHelper, BasePurchaseUseCase purchases) {
    return gl.b_2.c(instance.provideDiscountReminder(resources, notificationHelper, purchases));
  }

  @Override
  public ChildWorkerCreator get() {
    return provideResourceService(null, null, null, null);
  }
}
