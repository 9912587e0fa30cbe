/*
 * Routes an incoming push by its type string to one of four display paths and reports opened
 * pushes as statistics. handleNotification checks the model and calls routeNotification, which
 * does nothing when the flag is true. Otherwise it first reports the push id, if there is one, and
 * then switches on the type. Types "2" and "4" load user properties and show the main
 * notification, "3" loads a program and then user properties before showing a workout
 * notification, and "5" shows the launch notification at once. The loads run through the injected
 * use cases and finish in callbacks.
 */
package push;

import android.annotation.SuppressLint;

import app.entity.UserPropertiesEntity;
import app.notification.NotificationModel;
import app.notification.NotificationSink;
import app.rx.observer.LoggingCompletableObserver;
import app.rx.observer.LoggingSingleObserver;
import app.program.SingleProgramRequest;
import app.programs2.ProgramDetailLoader;
import scheduling.usecase.PushRequestUseCase;
import app.push.PushRequest;
import app.userdata2.GetUserPropertiesUseCase;
import app.workout2.Program;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationHandler implements PushHandler {

    private final ProgramDetailLoader programUseCase;
    private final GetUserPropertiesUseCase userPropertiesUseCase;
    private final PushRequestUseCase pushStatisticsUseCase;
    private final NotificationSink notificationHelper;

    public PushNotificationHandler(
            ProgramDetailLoader getProgramUseCase,
            GetUserPropertiesUseCase getCurrentUserPropertiesUseCase,
            PushRequestUseCase sendPushStatisticsUseCase,
            NotificationSink notificationHelper
    ) {
        Intrinsics.checkNotNullParameter(getProgramUseCase, "getProgramUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserPropertiesUseCase, "getCurrentUserPropertiesUseCase");
        Intrinsics.checkNotNullParameter(sendPushStatisticsUseCase, "sendPushStatisticsUseCase");
        Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
        this.programUseCase = getProgramUseCase;
        this.userPropertiesUseCase = getCurrentUserPropertiesUseCase;
        this.pushStatisticsUseCase = sendPushStatisticsUseCase;
        this.notificationHelper = notificationHelper;
    }

    /**
     * Static accessor that lets ProgramSelectedCallback, a separate class, reach the private sink.
     */
    public static final NotificationSink getNotificationHelper(PushNotificationHandler handler) {
        return handler.notificationHelper;
    }

    /**
     * Every user-properties path goes through here; the callback's onSuccess runs only if the use
     * case delivers a value.
     */
    private void requestUserProperties(final LoggingSingleObserver<UserPropertiesEntity> callback) {
        userPropertiesUseCase.execute(callback);
    }

    private void dispatchNotification(final NotificationModel notification) {
        notificationHelper.showLaunchNotification(notification);
    }

    /**
     * Nothing is shown until the user properties arrive, and a failed load is only handled by the
     * LoggingSingleObserver base.
     */
    private void openWorkoutDetails(final NotificationModel notification) {
        requestUserProperties(new LoggingSingleObserver<UserPropertiesEntity>() {
            @Override
            public void onSuccess(UserPropertiesEntity userProperties) {
                Intrinsics.checkNotNullParameter(userProperties, "userProperties");
                super.onSuccess(userProperties);
                notificationHelper.showMainNotification(notification, userProperties);
            }
        });
    }

    /**
     * Same flow as openWorkoutDetails: the main notification waits for the user properties.
     */
    private void openProgramDetails(final NotificationModel notification) {
        requestUserProperties(new LoggingSingleObserver<UserPropertiesEntity>() {
            @Override
            public void onSuccess(UserPropertiesEntity userProperties) {
                Intrinsics.checkNotNullParameter(userProperties, "userProperties");
                super.onSuccess(userProperties);
                notificationHelper.showMainNotification(notification, userProperties);
            }
        });
    }

    @SuppressLint({"CheckResult"})
    private void handleWorkoutNotification(final NotificationModel notification) {
        Long programId = null;
        // Metadata values are read as strings; a missing key leaves the id null, and non-numeric
        // text makes parseLong throw NumberFormatException.
        String programIdValue = (String) notification.getMetaData().get("programId");
        if (programIdValue != null) {
            programId = Long.parseLong(programIdValue);
        }
        Long workoutId = null;
        String workoutIdValue = (String) notification.getMetaData().get("workoutId");
        if (workoutIdValue != null) {
            workoutId = Long.parseLong(workoutIdValue);
        }
        // A missing programId requests program 0, so metadata without that key gives new
        // SingleProgramRequest(0L).
        programUseCase.setRequest(new SingleProgramRequest(programId != null ? programId : 0L));

        Single programSingle = programUseCase.execute();
        // Copied into a final local so the lambda below can capture it.
        final Long finalWorkoutId = workoutId;
        // Once the program is loaded, fetch the user properties and show the workout notification
        Function1<Program, Unit> onProgramLoaded = program -> {
            requestUserProperties(new ProgramSelectedCallback(this, notification, program, finalWorkoutId));
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> errorLogger = ProgramLoadErrorLogger.INSTANCE;
        // On success the program goes to onProgramLoaded, which starts the user-properties
        // request; on failure ProgramLoadErrorLogger only logs, so no notification appears.
        programSingle.subscribe(value -> notifyProgramLoaded(onProgramLoaded, value),
                error -> notifyLoadError(errorLogger, error));
    }

    /**
     * These two adapters pass the Rx callback value straight into the Kotlin function; the
     * function must be non-null.
     */
    private static final void notifyProgramLoaded(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    private static final void notifyLoadError(Function1 callback, Object error) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(error);
    }

    private void trackNotificationId(final NotificationModel notification) {
        // The push id is a string; Integer.parseInt turns "42" into 42 and throws
        // NumberFormatException on non-numeric text.
        String pushId = notification.getPushId();
        if (pushId != null) {
            trackPushOpened(Integer.parseInt(pushId));
        }
    }

    private void trackPushOpened(int pushId) {
        // The same action code, type code and version string are sent with every opened push.
        byte actionValue = 2;
        byte typeValue = 1;
        String appVersion = "1.4.22";
        pushStatisticsUseCase.setPushRequest(new PushRequest(pushId, actionValue, typeValue, appVersion));

        // The completion result is only logged by LoggingCompletableObserver; nothing waits for
        // it.
        pushStatisticsUseCase.execute(new LoggingCompletableObserver());
    }

    private void routeNotification(final NotificationModel notification, boolean silent) {
        // When the flag is true the notification is neither tracked nor shown.
        if (!silent) {
            // Tracking comes before the type switch, so the push is reported even for a null or
            // unknown type.
            if (notification.getPushId() != null) {
                trackNotificationId(notification);
            }

            String type = notification.getType();
            if (type != null) {
                // A null type, or any type other than "2" to "5", leads to no action.
                switch (type) {
                    case "2":
                        openProgramDetails(notification);
                        break;
                    case "3":
                        handleWorkoutNotification(notification);
                        break;
                    case "4":
                        openWorkoutDetails(notification);
                        break;
                    case "5":
                        dispatchNotification(notification);
                }
            }
        }
    }

    @Override
    public void handleNotification(final NotificationModel notificationModel, boolean silent) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        routeNotification(notificationModel, silent);
    }
}
