/*
 * Delivers pushes by calling onMessageReceived on the real service and inspects what the
 * notification manager's shadow holds. The first test checks that type "9" posts nothing, while
 * type "5" posts notification 42 with the push's title and text, and tapping it opens
 * SplashActivity. The second test first lets MainActivity mark a fresh user as onboarded on the
 * server. Then, for each of two type "2" pushes, it sends main to the background, delivers the
 * push, opens main from the notification's tap intent and checks that exactly one more push_open
 * event was logged, carrying that push's own id and title.
 */
package com.jalvivo.bettermen.presentation.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import backend.BackendServer;
import com.google.gson.JsonElement;
import app.prefs.AppPreferences;
import com.facebook.appevents.AppEventsLogger;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import sendresult.SendResult;

/** A received push posts its notification, on the real App. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static BackendServer server;

    @BeforeClass public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @After public void reset() throws Exception {
        TestBackend.reset();
    }

    /**
     * Every push built here has the same title and message, so only the type differs between
     * calls.
     */
    private static RemoteMessage push(String type) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", type)
                .addData("title", "New program").addData("message", "Try it today").build();
    }

    @Test public void aReceivedLaunchPushPostsANotificationThatOpensTheLauncherAndAnUnknownTypeNone() throws Exception {
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("9"));
        // A type "9" push leaves the manager with no notifications.
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(push("5"));
        Notification shown = shadowOf(manager).getNotification(42);
        assertEquals("New program", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it today", shown.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives the Intent wrapped by the notification's PendingIntent, which is
        // what a tap would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** The push_open events Facebook's app events got, as push id and title. */
    private static java.util.List<String> pushOpens() {
        // Collects the logged push_open events in order as "pushId title" strings, so they can be
        // compared with the list of pushes opened.
        java.util.List<String> r = new java.util.ArrayList<>();
        for (AppEventsLogger.Event e : AppEventsLogger.getLoggedEvents()) {
            if (e.name.equals("push_open")) r.add(e.parameters.getString("push_id") + " " + e.parameters.getString("notification_title"));
        }
        return r;
    }

    @Test public void aPushTapOpensMainWithItsTrackingAndASecondPushTapCarriesItsOwn() throws Exception {
        new AppPreferences(app).setTermsState(new SendResult.Accepted(1L, true)); // as onboarding leaves it
        // Gives this run an ANDROID_ID that no earlier run used.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-" + System.nanoTime());
        // Clears old events, so pushOpens sees only what this test causes.
        AppEventsLogger.clearLoggedEvents();
        JsonElement earlier = server.newestUserRecord().get("properties"); // another test's user, or none
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app)).setup();
        // The != compares references: the wait ends once the newest user record holds a properties
        // object other than the one captured before main opened, and that object says
        // onboarding_passed is true.
        Screens.idleUntil(() -> server.newestUserRecord().get("properties") != earlier
                && server.newestUserRecord().getAsJsonObject("properties").get("onboarding_passed").getAsBoolean(), 10_000); // main marks the user onboarded
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        java.util.List<String> opened = new java.util.ArrayList<>();
        // Two pushes with different ids and titles, so the second open cannot pass by repeating
        // the first one's tracking.
        for (String[] push : new String[][] {{"4417", "Leg day at 7"}, {"4418", "New program"}}) {
            main.pause().stop(); // the app in the background, as a push arrives
            service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "2")
                    .addData("pushId", push[0]).addData("title", push[1]).addData("message", "Try it today").build());
            // The size stays 1 even after the second push, because posting again under id 42
            // replaces the earlier notification; the title check tells which push it is.
            Screens.idleUntil(() -> shadowOf(manager).size() == 1 && push[1].equals(shadowOf(manager).getNotification(42).extras.getString(Notification.EXTRA_TITLE)), 10_000);
            Intent tap = shadowOf(shadowOf(manager).getNotification(42).contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            // A new MainActivity is built from the tap intent, just as a tap on the notification
            // would start it.
            main = Robolectric.buildActivity(MainActivity.class, tap).setup();
            opened.add(push[0] + " " + push[1]);
            Screens.idleUntil(() -> pushOpens().size() == opened.size(), 10_000);
            // Compares the whole list in order, so the second open must log 4418 and not repeat
            // 4417.
            assertEquals(opened, pushOpens());
        }
    }
}
