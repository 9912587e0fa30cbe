/*
 * Builds and posts notifications for push messages, acting as a ContextWrapper so it can create
 * intents and read resources through the wrapped context. Each show method runs the same chain:
 * createBuilder fills title, text, icon and defaults from the NotificationModel, and a
 * PendingIntent helper picks the screen a tap opens. The result is posted under id 42, replacing
 * the previous notification. Main and workout taps depend on whether onboarding is finished;
 * launch and priority taps always open the splash screen, with the push data map as extras.
 */
package app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.entity.UserPropertiesEntity;
import app.workout2.Program;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class NotificationPoster extends ContextWrapper implements NotificationSink {

    private final NotificationManager notificationManager;

    public NotificationPoster(Context base, NotificationManager notificationManager) {
        super(base);
        Intrinsics.checkNotNullParameter(base, "base");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");

        this.notificationManager = notificationManager;
    }

    /**
     * Writes the four keys that PushIntentExtensionsKt reads back. push_received_time records when
     * the intent is built, which is when the notification is posted, not when it is tapped.
     */
    private void putNotificationExtras(NotificationModel notificationModel, Intent intent) {
        intent.putExtra("push_id", notificationModel.getPushId());
        intent.putExtra("title", notificationModel.getTitle());
        intent.putExtra("message", notificationModel.getMessage());
        intent.putExtra("push_received_time", System.currentTimeMillis());
    }

    @Override
    public void showMainNotification(NotificationModel notificationModel, UserPropertiesEntity userProperties) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");

        // This builder gets no channel id; ChannelNotificationPoster overrides this method to
        // supply one.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext());
        NotificationCompat.Builder normalBuilder = createBuilder(notificationModel, builder);
        normalBuilder.setContentIntent(createMainPendingIntent(notificationModel, userProperties));
        notificationManager.notify(42, builder.build());
    }

    @Override
    public void showWorkoutNotification(NotificationModel notificationModel, UserPropertiesEntity userProperties, Program program, long trainingId) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        Intrinsics.checkNotNullParameter(program, "program");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext());
        NotificationCompat.Builder trainingNotification = createBuilder(notificationModel, builder);
        trainingNotification.setContentIntent(createWorkoutPendingIntent(notificationModel, userProperties, program, trainingId));
        notificationManager.notify(42, builder.build());
    }

    @Override
    public void showLaunchNotification(NotificationModel notificationModel) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext());
        NotificationCompat.Builder priorirtyBuilder = createBuilder(notificationModel, builder);
        priorirtyBuilder.setContentIntent(createSplashPendingIntent(notificationModel));
        // Unlike showPriorityNotification, this method sets no badge icon type.
        notificationManager.notify(42, builder.build());
    }

    @Override
    public void showPriorityNotification(NotificationModel notificationModel) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext());
        NotificationCompat.Builder priorityBuilder = createBuilder(notificationModel, builder);
        priorityBuilder.setContentIntent(createSplashPendingIntent(notificationModel));
        notificationManager.notify(42, builder.setBadgeIconType(1).build());
    }

    protected final NotificationCompat.Builder createBuilder(NotificationModel notificationModel, NotificationCompat.Builder builder) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(builder, "builder");

        // A null title falls back to the app name, and a null message leaves no body text.
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder result = builder
                .setContentTitle(notificationModel.getTitle() != null ? notificationModel.getTitle() : "BetterMen")
                .setContentText(notificationModel.getMessage())
                .setSmallIcon(R.drawable.ic_action_bm)
                .setAutoCancel(true);
        // Silent models skip setDefaults, so the builder requests no default sound, vibration or
        // lights.
        if (!notificationModel.isSilent()) {
            // -1 is Notification.DEFAULT_ALL: sound, vibration and lights
            result.setDefaults(-1);
        }
        return result;
    }

    protected final NotificationManager getNotificationManager() {
        return notificationManager;
    }

    protected final PendingIntent createSplashPendingIntent(NotificationModel notificationModel) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");

        Intent launchIntent = new Intent(getBaseContext(), SplashActivity.class);
        // Every push data entry, such as type and id, becomes a string extra; an empty map adds
        // none. putNotificationExtras is not called on this path.
        for (Map.Entry<String, String> entry : notificationModel.getMetaData().entrySet()) {
            launchIntent.putExtra(entry.getKey(), entry.getValue());
        }
        // NEW_TASK with CLEAR_TASK discards the app's existing task, so the splash screen starts
        // alone in a fresh one.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Extras are not part of PendingIntent matching, so with request code 0 and
        // FLAG_UPDATE_CURRENT a later intent for the same activity replaces the extras of an
        // earlier one. FLAG_IMMUTABLE stops the receiver from altering the intent.
        return PendingIntent.getActivity(getBaseContext(), 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    protected final PendingIntent createWorkoutPendingIntent(NotificationModel notificationModel, UserPropertiesEntity userProperties, Program program, long trainingId) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(program, "program");

        // The back stack lets the user return from the workout screen to the main screen instead
        // of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getBaseContext());

        Intent launchIntent;

        // A null userProperties or unfinished onboarding sends the tap to the splash screen, with
        // no push extras and no workout data.
        if (userProperties != null && userProperties.isOnboardingFinished()) {
            stackBuilder.addNextIntent(MainActivity.companion.createIntent(getBaseContext()));
            Intent workoutIntent = WorkoutsActivity.LAUNCHER.createIntent(getBaseContext(), program, trainingId);
            putNotificationExtras(notificationModel, workoutIntent);
            stackBuilder.addNextIntent(workoutIntent);
        } else {
            launchIntent = new Intent(getBaseContext(), SplashActivity.class);
            stackBuilder.addNextIntent(launchIntent);
        }
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    protected final PendingIntent createMainPendingIntent(NotificationModel notificationModel, UserPropertiesEntity userProperties) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");

        Intent launchIntent;
        if (userProperties != null && userProperties.isOnboardingFinished()) {
            launchIntent = new Intent(getBaseContext(), MainActivity.class);
        } else {
            launchIntent = new Intent(getBaseContext(), SplashActivity.class);
        }
        // CLEAR_TOP closes any activities above an existing instance of the target in its task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        putNotificationExtras(notificationModel, launchIntent);

        return PendingIntent.getActivity(getBaseContext(), 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

}
