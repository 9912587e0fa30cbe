/*
 * Builds the notification and push objects from their dependencies. provideNotificationHelper
 * chooses a poster by API level, and provideNotificationChannels returns a new
 * FcmNotificationMapper. providePushStatistics wraps a NotificationSink, such as the one the first
 * method returns, together with three use cases in a PushNotificationHandler. The module keeps no
 * fields, so every call builds fresh objects.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import app.notification.ChannelNotificationPoster;
import app.notification.FcmNotificationMapper;
import app.notification.NotificationModelMapper;
import app.notification.NotificationPoster;
import app.notification.NotificationSink;
import app.programs2.ProgramDetailLoader;
import app.userdata2.GetUserPropertiesUseCase;
import push.PushHandler;
import push.PushNotificationHandler;
import scheduling.usecase.PushRequestUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AppNotificationModule {

  public final NotificationSink provideNotificationHelper(Context appContext,
      NotificationManager notificationManager) {
      // Both checks run before any poster is built, so a null context or manager throws here and
      // never reaches a poster constructor.
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
      // notification channels exist from API 26 on
      if (Build.VERSION.SDK_INT >= 26)
          return new ChannelNotificationPoster(appContext, notificationManager);
      // Reached when SDK_INT is below 26. For example, a device on API 25 fails the check above
      // and gets this poster, which has no channel support.
      return new NotificationPoster(appContext, notificationManager);
  }

  public final NotificationModelMapper provideNotificationChannels() {
      return new FcmNotificationMapper();
  }

  public final PushHandler providePushStatistics(
      ProgramDetailLoader getProgramUseCase,
      GetUserPropertiesUseCase getCurrentUserPropertiesUseCase,
      PushRequestUseCase sendPushStatisticsUseCase,
      NotificationSink notificationHelper) {
      // Each null check throws before the handler exists. The four values then go to
      // PushNotificationHandler in the same order they arrive.
      Intrinsics.checkNotNullParameter(getProgramUseCase, "getProgramUseCase");
      Intrinsics.checkNotNullParameter(getCurrentUserPropertiesUseCase, "getCurrentUserPropertiesUseCase");
      Intrinsics.checkNotNullParameter(sendPushStatisticsUseCase, "sendPushStatisticsUseCase");
      Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
      return new PushNotificationHandler(getProgramUseCase, getCurrentUserPropertiesUseCase, sendPushStatisticsUseCase, notificationHelper);
  }
}
