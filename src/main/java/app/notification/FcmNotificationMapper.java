/*
 * Turns a Firebase Cloud Messaging message into a NotificationModel. Title and body come from the
 * notification payload first, and fall back to the data map's title and message keys.
 */
package app.notification;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FcmNotificationMapper implements NotificationModelMapper {
    @Override
    public NotificationModel toNotificationModel(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");

        Map<String, String> data = remoteMessage.getData();
        String type = data.get("type");
        String id = data.get("id");
        String pushId = data.get("pushId");

        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        // A notification payload with no title still falls back to data.title, because a null from
        // either the payload or its title triggers the lookup.
        String title = remoteNotification != null ? remoteNotification.getTitle() : null;
        if (title == null) {
            title = remoteMessage.getData().get("title");
        }

        RemoteMessage.Notification remoteNotification2 = remoteMessage.getNotification();
        String message = remoteNotification2 != null ? remoteNotification2.getBody() : null;
        if (message == null) {
            message = remoteMessage.getData().get("message");
        }

        String silentValue = data.get("silent");
        // parseBoolean gives true only for "true" in any letter case. A missing key or any other
        // text gives false, so createBuilder applies the default sound, vibration and lights.
        boolean silent = silentValue != null ? Boolean.parseBoolean(silentValue) : false;

        // The whole data map, including type, id and pushId, becomes metaData, which
        // createSplashPendingIntent copies into intent extras.
        Map<String, String> metaData = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(metaData, "data");

        return new NotificationModel(id, title, type, pushId, message, silent, metaData);
    }
}
