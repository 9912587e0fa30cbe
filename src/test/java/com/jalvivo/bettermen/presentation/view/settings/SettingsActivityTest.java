/*
 * Exercises SettingsActivity under Robolectric against the backend that TestBackend starts,
 * clearing recorded billing purchases and server state after every test. Each test first runs
 * newUser to pass the splash screen, then builds a fresh SettingsActivity and clicks its rows. The
 * subscription row is checked before and after a recorded lifetime purchase. The rate-the-app flow
 * is driven through the like-app, feedback and thank-you dialogs. The share row's chooser intent
 * is inspected. The helpers shown and answer flush the main looper before looking up dialog
 * fragments by tag, because pending fragment transactions only run when the looper does.
 */
package com.jalvivo.bettermen.presentation.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.prefs.AppPreferences;
import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.StoreBillingClient;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @BeforeClass public static void server() throws Exception { TestBackend.start(); }

    @After public void reset() throws Exception {
        // Resetting after each test keeps the purchase recorded in one test from affecting the
        // next.
        StoreBillingClient.reset();
        TestBackend.reset();
    }

    /** A new user: the launcher registers this device with the server and routes to onboarding. */
    static void newUser() throws Exception {
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Waits for the splash screen's next activity; the returned intent is discarded.
        Screens.nextStarted(5000);
    }

    /**
     * Idles up to 5 seconds, then re-checks done and returns that result for the caller to assert
     * on.
     */
    static boolean until(Activity a, java.util.function.BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 5_000);
        return done.getAsBoolean();
    }

    @Test public void subscriptionRowFollowsThePurchaseState() throws Exception {
        newUser();
        // This first screen is built before any purchase is recorded.
        Activity free = Robolectric.buildActivity(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        View row = free.findViewById(R.id.btnSubscriptions);
        // Polls until the row's texts include the unpaid label "Get full access".
        assertTrue(until(free, () -> Screens.texts(row).contains("Get full access")));

        // Records an INAPP purchase of the lifetime SKU before building a second activity, so the
        // new screen reads the paid state from its setup.
        StoreBillingClient.recordPurchase("men_59.99_lifetime_1.0", BillingClient.SkuType.INAPP);
        Activity paid = Robolectric.buildActivity(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        // The paid check uses != VISIBLE, so it passes whether the row is INVISIBLE or GONE.
        assertTrue(until(paid, () -> paid.findViewById(R.id.btnSubscriptions).getVisibility() != View.VISIBLE));
    }

    /**
     * Idles the main looper so pending fragment transactions commit, then looks up the fragment by
     * tag; it returns null if no fragment has that tag.
     */
    static DialogFragment shown(FragmentActivity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the "Do you like the app?" button that reads the given answer. */
    static void answer(FragmentActivity a, int word) {
        // The answer buttons are taken as the children of btnYes's parent, so both yes and no are
        // found in one place.
        ViewGroup buttons = (ViewGroup) shown(a, "DialogDoYouLikeApp").getDialog().findViewById(R.id.btnYes).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Compares each Button's displayed text with the string resource word and clicks every
            // match, so one helper serves both answers.
            if (buttons.getChildAt(i) instanceof Button && ((Button) buttons.getChildAt(i)).getText().toString().equals(a.getString(word))) buttons.getChildAt(i).performClick();
        }
    }

    @Test public void rateAndFeedbackRows() throws Exception {
        newUser();
        FragmentActivity a = Robolectric.buildActivity(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        // "Rate the app": No opens the feedback mail form, Yes is tracked positive, thanks and offers the store.
        a.findViewById(R.id.btnLanguage).performClick();
        // Answering No must show the MakeAppBetterTag dialog and leave positive feedback
        // unrecorded.
        answer(a, R.string.dialog_do_you_like_app_no);
        assertNotNull(shown(a, "MakeAppBetterTag"));
        // The feedback dialog is dismissed so that the second round begins without it showing.
        shown(a, "MakeAppBetterTag").dismiss();
        assertFalse(new AppPreferences(a).isPositiveFeedbackReceived());
        a.findViewById(R.id.btnLanguage).performClick();
        answer(a, R.string.dialog_do_you_like_app_yes);
        // Answering Yes sets the positive-feedback flag in AppPreferences.
        assertTrue(new AppPreferences(a).isPositiveFeedbackReceived());
        shown(a, "ThankYouDialog").getDialog().findViewById(R.id.positiveButton).performClick();
        // The thank-you dialog's positive button must start an activity whose data URI contains
        // the app's package name.
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().contains(a.getPackageName()));

        // "Contact us" opens the mail form to support.
        a.findViewById(R.id.btnNotifications).performClick();
        // The contact form is the same MakeAppBetterTag dialog, checked here by the presence of
        // its sendButton.
        assertNotNull(shown(a, "MakeAppBetterTag").getDialog().findViewById(R.id.sendButton));
    }

    @Test public void inviteFriendsSharesTheMessageThenTheLink() throws Exception {
        newUser();
        Activity a = Robolectric.buildActivity(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        a.findViewById(R.id.btnShare).performClick();
        // Tapping btnShare starts a chooser, which nextStarted returns.
        Intent chooser = Screens.nextStarted(5000);
        // The shared intent sits inside the chooser's EXTRA_INTENT, and its EXTRA_TEXT holds the
        // message.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("Try this app with me:\\nhttps://\\S+"));
    }
}
