package com.jalvivo.bettermen.presentation.view.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import app.di2.RemoteConfigModule;
import app.prefs.AppPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.update.hard.HardUpdateActivity;
import com.jalvivo.bettermen.presentation.view.update.policy.AcceptPolicyActivity;
import com.jalvivo.bettermen.presentation.view.update.soft.SoftUpdateDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sendresult.SendResult;
import static org.robolectric.Shadows.shadowOf;

/** The gates the main screen puts in front of a user: the hard update and the updated terms. */
@RunWith(RobolectricTestRunner.class)
public class UpdateGatesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void server() throws Exception { TestBackend.start(); }

    /** Remote config as the app sets it up, with no earlier fetch holding values for the fetch interval. */
    @Before public void freshConfig() {
        FirebaseRemoteConfig.getInstance().reset();
        new RemoteConfigModule().provideRemoteConfig();
    }

    @After public void reset() throws Exception {
        FirebaseRemoteConfig.getInstance().reset();
        new AppPreferences(app).clearPreferences();
        TestBackend.reset();
    }

    /** Follows the activities started from the main screen until one of the given class (null: one outside the app) opens. */
    private static Intent started(Class<?> cls) throws Exception {
        for (Intent next = Screens.nextStarted(5000); next != null; next = Screens.nextStarted(5000)) {
            if (cls == null ? next.getComponent() == null : next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        return null;
    }

    @Test public void aHardUpdateOpensItsScreenWhoseButtonLeadsToTheStore() throws Exception {
        FirebaseRemoteConfig.getInstance().setServerValue("android_hard_update", "9.0"); // on the server before the user agrees, whose agreement fetches the config
        new AppPreferences(app).setTermsState(new SendResult.Accepted(1_700_000_000L, true));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8d4e5f60718293a4"); // a device has one, and a registration with the terms accepted sends it
        Screens.open(MainActivity.Companion.createIntent(app));
        Activity gate = Screens.open(started(HardUpdateActivity.class));
        gate.findViewById(R.id.updateButton).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test public void acceptingTheUpdatedTermsIsRecordedAndLeadsToTheMainScreen() throws Exception {
        AppPreferences prefs = new AppPreferences(app);
        Screens.open(MainActivity.Companion.createIntent(app));
        Activity gate = Screens.open(started(AcceptPolicyActivity.class));
        gate.findViewById(R.id.acceptButton).performClick();
        Intent main = started(MainActivity.class);
        assertNotNull(main);
        assertTrue(prefs.getTermsState() instanceof SendResult.Accepted);
        assertTrue(((SendResult.Accepted) prefs.getTermsState()).getSent());
        assertEquals(System.currentTimeMillis() / 1000, ((SendResult.Accepted) prefs.getTermsState()).getTime(), 60); // seconds, as onboarding sends
    }

    @Test public void aSoftUpdateOffersTheStoreAndCanBePutOff() throws Exception {
        FirebaseRemoteConfig.getInstance().setServerValue("android_soft_update", "9.0"); // on the server before the user agrees, whose agreement fetches the config
        new AppPreferences(app).setTermsState(new SendResult.Accepted(1_700_000_000L, true));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8d4e5f60718293a4"); // a device has one, and a registration with the terms accepted sends it
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) Screens.open(MainActivity.Companion.createIntent(app));
        for (int i = 0; i < 200 && main.getSupportFragmentManager().findFragmentByTag("SoftUpdateDialog") == null; i++) Screens.nextStarted(50);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ((SoftUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("SoftUpdateDialog")).requireDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), started(null).getDataString());
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SoftUpdateDialog"));
    }
}
