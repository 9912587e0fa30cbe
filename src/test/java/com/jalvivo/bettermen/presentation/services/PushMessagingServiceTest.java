package com.jalvivo.bettermen.presentation.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A received push posts its notification, on the real App. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception {
        TestBackend.start();
    }

    @After public void reset() throws Exception {
        TestBackend.reset();
    }

    private static RemoteMessage push(String type) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", type)
                .addData("title", "New program").addData("message", "Try it today").build();
    }

    @Test public void aReceivedLaunchPushPostsANotificationThatOpensTheLauncherAndAnUnknownTypeNone() throws Exception {
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("9"));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(push("5"));
        Notification shown = shadowOf(manager).getNotification(42);
        assertEquals("New program", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it today", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }
}
