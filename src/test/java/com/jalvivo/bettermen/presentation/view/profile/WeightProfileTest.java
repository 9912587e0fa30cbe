/*
 * Drives the app's main screen on its profile tab under Robolectric, against the HTTP backend that
 * TestBackend starts once per class and resets after each test. signIn prepares a device with
 * accepted terms, passes the splash screen, creates an account directly on the server, then logs
 * in through LoginActivity. profile then builds MainActivity on the profile tab and waits for the
 * user's name to load. The first test checks the profile rows and steps through the two-page
 * weight-tracking tips dialog. The second test opens the profile without signing in and expects
 * the rating dialog rather than a weight picker.
 */
package com.jalvivo.bettermen.presentation.view.profile;

import static com.jalvivo.bettermen.TestBackend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The profile tab's weight jobs and the invitation screen, on the real App against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeightProfileTest {
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    /**
     * Both resets run after every test, so each test starts with fresh remote config and an
     * emptied server.
     */
    @After public void reset() throws Exception {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().reset(); // the main screen fetched it
        TestBackend.reset();
    }

    /**
     * Idles the main looper until done holds or 5 seconds pass, then checks done once more, so a
     * timeout comes back to the caller as false.
     */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 5_000);
        return done.getAsBoolean();
    }

    /** A device that accepted the terms, whose user signs in with an email account made beforehand. */
    private void signIn(String email) throws Exception {
        // Gives the device a fixed Settings.Secure.ANDROID_ID before the splash screen runs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7c3a4b5c6d7e8f90");
        // Records the terms as accepted at the current time before SplashActivity starts, so the
        // launch begins from the accepted-terms state.
        new AppPreferences(app).setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        Screens.open(new Intent(app, SplashActivity.class));
        // Waits up to 5000 ms for whatever the splash screen starts next; the intent is not used,
        // only the launch's side effects matter.
        Screens.nextStarted(5000);
        // The password sent here must match the one typed into etPassword below, or the login
        // would fail.
        post("auth/register", null, "first_name", "Ann", "last_name", "Lee", "email", email, "password", "secret1");
        // Opens the email login screen as reached from the profile (RegistrationSource.PROFILE)
        // and fills it with the same credentials.
        Activity login = Screens.open(LoginActivity.IntentFactory.createIntent(app, RegistrationSource.PROFILE));
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // A successful login starts a further activity; if none starts within 5 seconds,
        // nextStarted yields null and the test fails.
        assertNotNull(Screens.nextStarted(5000));
    }

    /**
     * Builds MainActivity through its full lifecycle on TAB_PROFILE and waits for tvUserName to
     * get text. It then clears the recorded started activities, so later checks see only what the
     * test itself triggers.
     */
    private FragmentActivity profile() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, MainTab.TAB_PROFILE)).setup().get();
        assertTrue(until(() -> ((TextView) main.findViewById(R.id.tvUserName)).length() > 0)); // the signed-in user has loaded
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The profile tab of a signed-in user without weights yet (its first opening shows the weight-tracking tips). */
    @Test public void profileShowsTheSignedInUserAndItsWeightRows() throws Exception {
        signIn("scale@example.com");
        FragmentActivity main = profile();
        // Screens.texts gathers texts from the whole view tree; the tab must show the registered
        // full name and both weight row titles.
        assertTrue(Screens.texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Ann Lee", "Current weight", "Target weight")));
        // No weight has been recorded yet, so the current-weight placeholder image must be
        // visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivCurrentWeightPlaceholder).getVisibility());
        View name = main.findViewById(R.id.tvUserName);
        // getLocationInWindow writes x into at[0] and y into at[1].
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue(at[1] + name.getHeight() <= main.getWindow().getDecorView().getHeight()); // within the window, not below it
        // The tips dialog is a child fragment of the fragment in contentContainer, so it is looked
        // up by its "weight_tracking" tag in that fragment's child manager, not the activity's.
        androidx.fragment.app.DialogFragment tips = (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.contentContainer).getChildFragmentManager().findFragmentByTag("weight_tracking");
        TextView button = tips.getDialog().findViewById(R.id.tooltipButton);
        assertEquals(app.getString(R.string.tooltip_btn_next), button.getText().toString()); // the first of two tips leads on
        button.performClick();
        // Runs queued main-looper work, so the click's text change is applied before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.btn_got_it), button.getText().toString()); // the last one closes
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking on the last tip removes the dialog fragment.
        assertFalse(tips.isAdded());
    }

    /** Opening the profile asks for a rating of the app (once a day), not for a weight. */
    @Test public void profileAsksForARating() throws Exception {
        // No sign-in here: only the terms are accepted before the main screen opens on the profile
        // tab.
        new AppPreferences(app).setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, MainTab.TAB_PROFILE)).setup().get();
        // Polls until a fragment tagged RateAppDialog has been added.
        assertTrue(until(() -> main.getSupportFragmentManager().findFragmentByTag("RateAppDialog") != null));
        // No weight picker fragment exists, which shows the rating is asked for instead of a
        // weight.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("WeightPickerDialogTag"));
    }
}
