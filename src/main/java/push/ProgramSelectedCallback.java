/*
 * Waits for the user properties, then shows a workout notification built from them plus the
 * notification model, program and workout id captured at construction; the handler is used only to
 * reach its notification sink.
 */
package push;

import app.entity.UserPropertiesEntity;
import app.notification.NotificationModel;
import app.rx.observer.LoggingSingleObserver;
import app.workout2.Program;

import kotlin.jvm.internal.Intrinsics;

final class ProgramSelectedCallback extends LoggingSingleObserver<UserPropertiesEntity> {
    final PushNotificationHandler handler;
    final NotificationModel notificationModel;
    final Program program;
    final Long workoutId;

    ProgramSelectedCallback(PushNotificationHandler handler, NotificationModel notificationModel, Program program, Long workoutId) {
        super();
        this.handler = handler;
        this.notificationModel = notificationModel;
        this.program = program;
        this.workoutId = workoutId;
    }

    @Override
    public void onSuccess(UserPropertiesEntity userProperties) {
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        // The base class call runs first, so its logging happens before the notification is shown.
        super.onSuccess(userProperties);
        // A null workoutId is sent as 0L, for example when the push metadata had no workoutId key.
        PushNotificationHandler.getNotificationHelper(this.handler).showWorkoutNotification(notificationModel, userProperties, program, workoutId != null ? workoutId : 0L);
    }
}
