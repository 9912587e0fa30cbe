/*
 * Contract for scheduling the daily push and for sending notification statistics, each as a
 * Completable.
 */
package app.push2;

import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;
import io.reactivex.Completable;
import app.model2.NotificationStatistics;

public interface PushRepository {
    Completable scheduleDailyPush(ScheduleDailyPushRequest request);

    Completable sendNotificationStatistics(NotificationStatistics notificationStatistics);
}
