/*
 * Checks the friend-invitation gift end to end by running the app's real activities under
 * Robolectric against the local test backend. For each case, signIn registers the host and its
 * friends on the server and signs the host in through the login screen. inviteScreen then reaches
 * the invitation screen through the profile tab's gift button. The test compares the screen, the
 * food tab and the share intent with the server's account. Server state carries across loop passes
 * within the test and is cleared only by the @After reset.
 */
package com.jalvivo.bettermen.presentation.view.invite;

import static com.jalvivo.bettermen.TestBackend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.main.presenter.MainTab;
import app.prefs.AppPreferences;
import backend.BackendServer;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registration.RegistrationSource;
import sendresult.SendResult;

/** The invitation screen reached from the main screen's gift button, on the real App against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    /**
     * Set once per class so the test can read accounts back, for example the gift end date.
     */
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @After public void reset() throws Exception {
        TestBackend.reset();
    }

    /**
     * Runs the main looper until the condition holds or 5 seconds pass, then evaluates it once
     * more, so assertTrue fails on a timeout instead of hanging.
     */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 5_000);
        return done.getAsBoolean();
    }

    /** A device that accepted the terms, whose user signs in with an email account made beforehand, after this many friends
     *  accepted its invitation; returns its user id. */
    private long signIn(String email, int accepted) throws Exception {
        // A fixed device id, so every sign-in in the test comes from the same device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7c3a4b5c6d7e8f90");
        new AppPreferences(app).setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        // Accepted terms let the splash screen register the device and move on; the started intent
        // is consumed so it does not count as the login's result.
        Screens.open(new Intent(app, SplashActivity.class));
        Screens.nextStarted(5000);
        // The host registers directly on the server; only its user id is kept, because each
        // invitation must name it as referrer.
        long id = userId(post("auth/register", null, "first_name", "Ann", "last_name", "Lee", "email", email, "password", "secret1"));
        for (int i = 0; i < accepted; i++) {
            String friend = post("auth/register", null, "first_name", "F", "last_name", "L", "email", i + email, "password", "secret1");
            // Each friend's own device key sends the invitation, so the server counts one accepted
            // invitation per friend.
            post("invitations", com.google.gson.JsonParser.parseString(friend).getAsJsonObject().getAsJsonObject("device").get("auth_key").getAsString(),
                    "referrer_id", String.valueOf(id));
        }
        Activity login = Screens.open(LoginActivity.IntentFactory.createIntent(app, RegistrationSource.PROFILE));
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // Login must start a next screen within 5 seconds, or the sign-in is treated as failed.
        assertNotNull(Screens.nextStarted(5000));
        return id;
    }

    /** The invitation screen as a person opens it: the gift button on the main screen. */
    private Activity inviteScreen() throws Exception {
        profile().findViewById(R.id.btnGetGift).performClick();
        // Robolectric records started activities without launching them, so the recorded intent is
        // built into an activity by hand.
        Intent open = Screens.nextStarted(5000);
        assertEquals(InviteFriendsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(InviteFriendsActivity.class, open).setup().get();
    }

    private FragmentActivity profile() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, MainTab.TAB_PROFILE)).setup().get();
        // A hidden login container means the profile shows the signed-in user. The cleared queue
        // makes the gift button's start the next one read.
        assertTrue(until(() -> main.findViewById(R.id.loginContainer).getVisibility() == View.GONE));
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private static long userId(String registered) {
        return com.google.gson.JsonParser.parseString(registered).getAsJsonObject().getAsJsonObject("device").get("user_id").getAsLong();
    }

    /** Whether the food tab, as a person opens it, shows the menu rather than the offer of a subscription. */
    private boolean foodUnlocked() throws Exception {
        // Waits until either fragment is present, because the food tab resolves the subscription
        // state asynchronously, and then reports which one appeared.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, MainTab.TAB_FOOD)).setup().get();
        assertTrue(until(() -> main.getSupportFragmentManager().findFragmentByTag("FoodFragmentTag") != null
                || main.getSupportFragmentManager().findFragmentByTag("FoodSubscriptionFragmentTag") != null));
        return main.getSupportFragmentManager().findFragmentByTag("FoodFragmentTag") != null;
    }

    /** The gift stays locked at two accepted invitations; the third unlocks it with its end date and the food tab; the link
     *  shared names its user as the referrer. */
    @Test public void threeAcceptedInvitationsUnlockTheGiftAndTheSharedLinkNamesTheUser() throws Exception {
        // Pass 2 must leave everything locked and pass 3 must unlock it, which pins the threshold
        // at exactly three.
        for (int accepted = 2; accepted <= 3; accepted++) {
            long me = signIn(accepted + "host@example.com", accepted);
            Activity screen = inviteScreen();
            String joined = accepted + " of 3 friends joined";
            assertTrue(until(() -> Screens.texts(screen.getWindow().getDecorView()).contains(joined)));
            assertEquals(accepted == 3, screen.findViewById(R.id.layoutInvitedFriendsGrid).isEnabled());
            assertEquals(accepted == 3, screen.findViewById(R.id.vThirdFriend).isSelected());
            assertEquals(accepted == 3, foodUnlocked());
            if (accepted < 3) {
                assertEquals(View.GONE, screen.findViewById(R.id.tvAccessExpirationDate).getVisibility());
                continue;
            }
            // The server stores the end in seconds, hence the multiplication by 1000 for Date. A
            // US locale keeps the month name in English, matching the screen's text.
            long end = server.account(accepted + "host@example.com").getAsJsonObject("gift_subscription").get("expired_at").getAsLong();
            String date = new java.text.SimpleDateFormat("MMMM d, yyyy", java.util.Locale.US).format(new java.util.Date(end * 1000));
            assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("Free access until " + date));
            Screens.tap(screen.findViewById(R.id.btnInvite));
            // The started intent is a chooser whose EXTRA_INTENT carries the actual ACTION_SEND.
            Intent share = Screens.nextStarted(5000).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // The link is URL-decoded first, so an encoded "=" cannot hide the referrer parameter.
            assertTrue(java.net.URLDecoder.decode(share.getStringExtra(Intent.EXTRA_TEXT), "UTF-8").contains("invitedby=" + me));
        }
    }
}
