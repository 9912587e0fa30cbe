/*
 * Registers three Android notification channels when constructed, then posts the four kinds of
 * notification declared by NotificationSink through them. Main and workout notifications go to the
 * train_reminder channel; launch and priority notifications go to the high-importance
 * bttrm_default channel. Content, sound defaults and tap targets still come from the inherited
 * createBuilder and PendingIntent helpers of NotificationPoster. Every post uses notification id
 * 42, so a new one replaces whatever this class or its parent showed before.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.entity.UserPropertiesEntity;
import app.workout2.Program;

import com.jalvivo.bettermen.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelNotificationPoster extends NotificationPoster {

    public static final Companion Companion = new Companion(null);

    /**
     * The parent constructor must run before the channel factories, because their getString calls
     * resolve through the base context it installs.
     */
    public ChannelNotificationPoster(Context context, NotificationManager notificationManager) {
        super(context, notificationManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");

        // Creating a channel whose id already exists keeps the importance and badge choices the
        // user has changed, so repeating this on each construction leaves those settings in place.
        notificationManager.createNotificationChannel(createProgramsChannel());
        notificationManager.createNotificationChannel(createReminderChannel());
        notificationManager.createNotificationChannel(createDefaultChannel());
    }

    private NotificationChannel createDefaultChannel() {
        // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up.
        // The id must match the one passed to the builders in showLaunchNotification and
        // showPriorityNotification.
        NotificationChannel notificationChannel = new NotificationChannel(
                "bttrm_default",
                getString(R.string.notification_channel_default),
                NotificationManager.IMPORTANCE_HIGH
        );
        notificationChannel.setShowBadge(true);

        return notificationChannel;
    }

    private NotificationChannel createProgramsChannel() {
        NotificationChannel programsChannel = new NotificationChannel(
                "programs_update",
                getString(R.string.notification_channel_new_programs),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        programsChannel.setShowBadge(true);

        return programsChannel;
    }

    private NotificationChannel createReminderChannel() {
        NotificationChannel reminderChannel = new NotificationChannel(
                "train_reminder",
                getString(R.string.notification_channel_reminder),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // Reminders on this channel, used by showMainNotification and showWorkoutNotification, put
        // no badge on the launcher icon.
        reminderChannel.setShowBadge(false);

        return reminderChannel;
    }

    @Override
    public void showMainNotification(NotificationModel notificationModel, UserPropertiesEntity userProperties) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");

        // The channel id ties this notification to the reminder channel registered in the
        // constructor.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), "train_reminder");
        // createBuilder returns the same builder it was given, because NotificationCompat.Builder
        // setters return this. The content intent set on normalBuilder is therefore part of
        // builder.build().
        NotificationCompat.Builder normalBuilder = createBuilder(notificationModel, builder);
        normalBuilder.setContentIntent(createMainPendingIntent(notificationModel, userProperties));
        // Id 42 is shared by every show method, so this replaces any notification still showing
        // from them.
        getNotificationManager().notify(42, builder.build());
    }

    @Override
    public void showWorkoutNotification(NotificationModel notificationModel, UserPropertiesEntity userProperties, Program program, long trainingId) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        Intrinsics.checkNotNullParameter(program, "program");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), "train_reminder");
        NotificationCompat.Builder trainingNotification = createBuilder(notificationModel, builder);
        trainingNotification.setContentIntent(createWorkoutPendingIntent(notificationModel, userProperties, program, trainingId));
        getNotificationManager().notify(42, builder.build());
    }

    @Override
    public void showLaunchNotification(NotificationModel notificationModel) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), "bttrm_default");
        NotificationCompat.Builder priorityBuilder = createBuilder(notificationModel, builder);
        priorityBuilder.setContentIntent(createSplashPendingIntent(notificationModel));
        // Badge icon type 1 is NotificationCompat.BADGE_ICON_SMALL, which badges with the small
        // icon set in createBuilder.
        getNotificationManager().notify(42, builder.setBadgeIconType(1).build());
    }

    @Override
    public void showPriorityNotification(NotificationModel notificationModel) {
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), "bttrm_default");
        NotificationCompat.Builder priorityBuilder = createBuilder(notificationModel, builder);
        priorityBuilder.setContentIntent(createSplashPendingIntent(notificationModel));
        // Same chain as showLaunchNotification, so both methods produce an identical notification
        // for the same model.
        getNotificationManager().notify(42, builder.setBadgeIconType(1).build());
    }

    /**
     * Holds no members; the DefaultConstructorMarker overload only forwards to the private
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
