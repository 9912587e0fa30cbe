/*
 * Entry point that takes an incoming notification model and a boolean flag.
 */
package push;

import app.notification.NotificationModel;

public interface PushHandler {
    void handleNotification(NotificationModel notificationModel, boolean wasOnline);
}
