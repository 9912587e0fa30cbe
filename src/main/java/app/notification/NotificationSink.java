/*
 * Declares the four ways a push can be shown. Implementations differ mainly in where a tap leads,
 * and the main and workout forms take user properties to choose that screen.
 */
package app.notification;

import app.entity.UserPropertiesEntity;
import app.workout2.Program;

public interface NotificationSink {

    void showMainNotification(NotificationModel notificationModel, UserPropertiesEntity userProperties);

    void showWorkoutNotification(NotificationModel notificationModel, UserPropertiesEntity userProperties, Program program, long trainingId);

    void showLaunchNotification(NotificationModel notificationModel);

    void showPriorityNotification(NotificationModel notificationModel);
}
