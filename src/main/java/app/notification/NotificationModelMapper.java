/*
 * Converts an incoming Firebase message into the app's NotificationModel.
 */
package app.notification;

import com.google.firebase.messaging.RemoteMessage;

public interface NotificationModelMapper {
    NotificationModel toNotificationModel(RemoteMessage remoteMessage);
}
