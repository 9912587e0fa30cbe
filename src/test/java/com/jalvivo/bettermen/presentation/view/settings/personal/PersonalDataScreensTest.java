/*
 * Drives the personal-data screen under Robolectric, reached by signing up by email or signing in
 * with Facebook and then tapping the profile row in SettingsActivity. Each change is checked
 * against what the backend holds. personalData and facebookPersonalData both end in fromSettings,
 * which waits for the first name to load. stored reads an email account back by logging in over
 * HTTP with OkHttp, and storedAs polls that reply until one property matches. Dialogs are found by
 * fragment tag after idling the main looper. After each test the Facebook token and login are
 * cleared and the server is reset.
 */
package com.jalvivo.bettermen.presentation.view.settings.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.prefs.AppPreferences;
import backend.BackendServer;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity;
import com.jalvivo.bettermen.presentation.view.settings.SettingsActivity;
import com.jalvivo.bettermen.presentation.view.settings.personal.zones.LorroNoActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registration.RegistrationSource;
import sendresult.SendResult;

/** The personal-data screen, reached from Settings, on the real App against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataScreensTest {
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception { server = TestBackend.start(); }

    @After public void reset() throws Exception {
        // Clears the token given through supplyToken and logs out, so a Facebook session from one
        // test does not reach the next.
        LoginManager.getInstance().supplyToken(null);
        LoginManager.getInstance().logOut();
        TestBackend.reset();
    }

    /**
     * Idles up to 5 seconds, then re-checks done so the caller can assert on the result.
     */
    static boolean until(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 5_000);
        return done.getAsBoolean();
    }

    /** Signs up by email through the registration screen, then opens personal data from Settings. */
    private FragmentActivity personalData(String email) throws Exception {
        // On LoginActivity, llRegister leads to the registration form, which is opened from the
        // next started intent.
        Screens.open(LoginActivity.IntentFactory.createIntent(app, RegistrationSource.PROFILE)).findViewById(R.id.llRegister).performClick();
        Activity form = Screens.open(Screens.nextStarted(2000));
        ((TextView) form.findViewById(R.id.etFirstName)).setText("Ann");
        ((TextView) form.findViewById(R.id.etLastName)).setText("Lee");
        ((TextView) form.findViewById(R.id.etEmail)).setText(email);
        ((TextView) form.findViewById(R.id.etEmailPassword)).setText("secret1");
        // Submits the form; fromSettings then consumes the activity started after it.
        form.findViewById(R.id.submitButton).performClick();
        return fromSettings();
    }

    /** Signs in with Facebook on the sign-in screen (the app has registered its device), then opens personal data. */
    private FragmentActivity facebookPersonalData(String token) throws Exception {
        // Runs the splash screen first, so the device goes through its launch sequence before the
        // Facebook sign-in.
        Screens.open(new Intent(app, SplashActivity.class));
        Screens.nextStarted(5000);
        // The server accepts this token as a Facebook user with id 78 and the given names and
        // email. The same token is then handed to LoginManager, so the Facebook button's login
        // yields it.
        server.registerFacebookToken(token, 78L, "Ann", "Lee", "ann@facebook.test");
        LoginManager.getInstance().supplyToken(new AccessToken(token, "78"));
        Screens.open(LoginActivity.IntentFactory.createIntent(app, RegistrationSource.PROFILE)).findViewById(R.id.btnLoginFacebook).performClick();
        return fromSettings();
    }

    private FragmentActivity fromSettings() throws Exception {
        // Consumes the activity started after signing in, so the next nextStarted call returns the
        // personal-data screen.
        Screens.nextStarted(5000);
        Activity settings = Screens.open(new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.btnProfile).performClick();
        FragmentActivity screen = (FragmentActivity) Screens.open(Screens.nextStarted(2000));
        // The user loads asynchronously; both sign-in paths use the first name "Ann", so seeing it
        // means the account has loaded.
        assertTrue(until(() -> "Ann".contentEquals(((TextView) screen.findViewById(R.id.tvFirstName)).getText())));
        return screen;
    }

    /** What the server stored for the account, as a login answers it (null once the login is refused). */
    private static JsonObject stored(String email) throws Exception {
        // Logs in with the fixed password "secret1" and returns the reply as JSON, or null if the
        // login is refused. After a wrong-password attempt stored stays non-null, and after a
        // removal it is null. The response is closed by try-with-resources.
        FormBody form = new FormBody.Builder().add("email", email).add("password", "secret1").build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "auth/login").post(form).build()).execute()) {
            return r.isSuccessful() ? JsonParser.parseString(r.body().string()).getAsJsonObject() : null;
        }
    }

    /**
     * Idles so the dialog fragment is committed, then returns its Dialog; a missing tag makes the
     * cast result null and the getDialog call throws.
     */
    private static Dialog dialog(FragmentActivity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Types the text a key at a time, as the keyboard does: into the field's own buffer (setText would make a new one). */
    private static void type(TextView field, String text) {
        // Each character is committed on its own with new cursor position 1 (just after the
        // inserted text), and the looper then runs the callbacks that follow.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char c : text.toCharArray()) keyboard.commitText(String.valueOf(c), 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row, turns its picker's wheel to the value and saves. */
    private static void pick(FragmentActivity a, int row, String tag, int wheel, int value, int save) {
        a.findViewById(row).performClick();
        Dialog d = dialog(a, tag);
        ((NumberPicker) d.findViewById(wheel)).setValue(value);
        Screens.tap(d.findViewById(save)); // each picker's Save shows its word
    }

    private static boolean storedAs(String email, String property, String value) throws InterruptedException {
        // Polls until properties[property], turned into a string by String.valueOf, equals value.
        // A number prints like "181.0", an array like "[3]", and a missing property as "null".
        // Checked exceptions from the HTTP call are wrapped because BooleanSupplier cannot throw
        // them.
        return until(() -> {
            try {
                return value.equals(String.valueOf(stored(email).getAsJsonObject("properties").get(property)));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test public void eachFieldIsSavedToTheServer() throws Exception {
        String email = "data@example.com";
        FragmentActivity a = personalData(email);
        // An empty first name can't be saved; a real one is.
        a.findViewById(R.id.tvFirstName).performClick();
        Dialog name = dialog(a, "FirstNameDialogTag");
        ((TextView) name.findViewById(R.id.etFirstName)).setText("");
        // With an empty first name the dialog's Save button is disabled.
        assertFalse(name.findViewById(R.id.btnSave).isEnabled());
        ((TextView) name.findViewById(R.id.etFirstName)).setText("Bob");
        name.findViewById(R.id.btnSave).performClick();
        assertTrue(until(() -> "Bob".contentEquals(((TextView) a.findViewById(R.id.tvFirstName)).getText())));
        // First and last names come back under emailUser in the login reply, not under properties.
        assertEquals("Bob", stored(email).getAsJsonObject("emailUser").get("first_name").getAsString());

        a.findViewById(R.id.tvLastName).performClick();
        Dialog last = dialog(a, "LastNameDialogTag");
        ((TextView) last.findViewById(R.id.etFirstName)).setText("Roe");
        last.findViewById(R.id.saveButton).performClick();
        assertTrue(until(() -> "Roe".contentEquals(((TextView) a.findViewById(R.id.tvLastName)).getText())));
        assertEquals("Roe", stored(email).getAsJsonObject("emailUser").get("last_name").getAsString());

        // A height of 181 on the main wheel is stored as the number 181.0.
        pick(a, R.id.rlHeight, "HeightPickerDialogTag", R.id.npMainPart, 181, R.id.btnSave);
        assertTrue(storedAs(email, "height", "181.0"));
        // Current weight (rlAbout) and goal (rlGoal) open the same WeightPickerDialogTag dialog
        // but save to weight and target_weight.
        pick(a, R.id.rlAbout, "WeightPickerDialogTag", R.id.npMainPart, 95, R.id.btnSave);
        assertTrue(storedAs(email, "weight", "95.0"));
        pick(a, R.id.rlGoal, "WeightPickerDialogTag", R.id.npMainPart, 80, R.id.btnSave);
        assertTrue(storedAs(email, "target_weight", "80.0"));
        // Stored values here sit one above the wheel value: position 2 becomes physically_activity
        // 3, and position 0 below becomes menu_type_id 1.
        pick(a, R.id.rlMenuSettings, "PickPhysicalActivityDialog", R.id.physicalActivityPicker, 2, R.id.confirmButton);
        assertTrue(storedAs(email, "physically_activity", "3"));
        pick(a, R.id.rlDiet, "PickMenuTypeDialogTag", R.id.menuTypePicker, 0, R.id.saveButton);
        assertTrue(storedAs(email, "menu_type_id", "1"));

        a.findViewById(R.id.rlActivity).performClick();
        // rlActivity starts a separate zones activity, which is opened from the recorded intent.
        Activity zones = Screens.open(shadowOf(a).getNextStartedActivity());
        zones.findViewById(R.id.tvBelly).performClick();
        zones.findViewById(R.id.btnSave).performClick();
        // Selecting tvBelly and saving stores problem_areas as the array [3].
        assertTrue(storedAs(email, "problem_areas", "[3]"));
    }

    @Test public void aProblemZonesSaveThatFailsLeavesTheScreenOpenWithoutACrash() throws Exception {
        // Errors reaching RxJava's global handler are collected in this list rather than going to
        // the previous handler, which finally puts back.
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        Consumer<? super Throwable> before = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            // No account on this device: no stored properties to save the zones into, so the save fails.
            Activity zones = Screens.open(LorroNoActivity.Companion.newIntent(app));
            zones.findViewById(R.id.tvBelly).performClick();
            zones.findViewById(R.id.btnSave).performClick();
            // Waits up to 2 seconds, stopping early if an error arrives. The list must still be
            // empty, so the failed save has to be handled within the screen.
            Screens.idleUntil(() -> !unhandled.isEmpty(), 2_000);
            assertEquals("[]", unhandled.toString());
            // The zones screen must not be finishing after the failed save.
            assertFalse(zones.isFinishing());
        } finally {
            RxJavaPlugins.setErrorHandler(before);
        }
    }

    @Test public void requestingPersonalDataAsksAnEmailUserForThePasswordThenConfirms() throws Exception {
        FragmentActivity a = personalData("request@example.com");
        a.findViewById(R.id.tvTargetWeight).performClick(); // the request-data row
        Dialog password = dialog(a, "RequestPersonalDataForEmailUserDialog");
        // With no password entered, Confirm starts disabled.
        assertFalse(password.findViewById(R.id.btnConfirm).isEnabled());
        // Typed through the input connection rather than setText, so the dialog's listeners on the
        // field's own buffer see the change.
        type(password.findViewById(R.id.etEmailPassword), "secret1");
        assertTrue("Confirm stays disabled after typing", password.findViewById(R.id.btnConfirm).isEnabled());
        password.findViewById(R.id.btnConfirm).performClick();
        // The correct password leads to FinishEmailUserDataRequestDialog.
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("FinishEmailUserDataRequestDialog") != null));
    }

    @Test public void signingOutResetsTheDeviceAndLeadsToOnboarding() throws Exception {
        FragmentActivity a = personalData("out@example.com");
        AppPreferences prefs = new AppPreferences(app);
        // Sets accepted terms with timestamp 1, so the final check can see sign-out change the
        // state.
        prefs.setTermsState(new SendResult.Accepted(1L, true));
        a.findViewById(R.id.tvEmail).performClick(); // the sign-out row
        assertEquals(com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity.class.getName(),
                Screens.nextStarted(5000).getComponent().getClassName());
        // After sign-out the stored terms state is Rejected.
        assertTrue(prefs.getTermsState() instanceof SendResult.Rejected);
    }

    @Test public void removingPersonalDataAsksThePasswordThenRemovesTheAccount() throws Exception {
        String email = "remove@example.com";
        FragmentActivity a = personalData(email);
        // tvProblemAreas opens the removal confirmation, and its positive button leads to the
        // password dialog.
        a.findViewById(R.id.tvProblemAreas).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog(a, "RemovePersonalDataDialog")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("RemovePersonalDataForEmailUserDialog") != null));
        Dialog password = dialog(a, "RemovePersonalDataForEmailUserDialog");
        assertFalse(password.findViewById(R.id.btnConfirm).isEnabled());
        type(password.findViewById(R.id.etEmailPassword), "wrong12");
        assertTrue("Confirm stays disabled after typing", password.findViewById(R.id.btnConfirm).isEnabled());
        // A wrong password enables Confirm, but the server refuses it: the input layout shows an
        // error and the account can still log in.
        password.findViewById(R.id.btnConfirm).performClick();
        assertTrue(until(() -> ((com.google.android.material.textfield.TextInputLayout) password.findViewById(R.id.passwordInputLayout)).getError() != null));
        assertTrue(stored(email) != null);

        ((TextView) password.findViewById(R.id.etEmailPassword)).setText("secret1");
        // Second attempt with the correct password, in the same dialog.
        password.findViewById(R.id.btnConfirm).performClick();
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("PersonalDataRemovedDialog") != null));
        // After removal the login is refused, so stored returns null.
        assertTrue(stored(email) == null);
        ((androidx.appcompat.app.AlertDialog) dialog(a, "PersonalDataRemovedDialog")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Acknowledging the removed dialog leads to onboarding within 2 seconds.
        assertEquals(com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity.class.getName(),
                Screens.nextStarted(2000).getComponent().getClassName());
    }

    @Test public void aFacebookUsersDataRequestIsRecordedForTheTypedEmail() throws Exception {
        FragmentActivity a = facebookPersonalData("fb-request-token");
        // For a Facebook user the same row opens an email-entry dialog instead of the password
        // one.
        a.findViewById(R.id.tvTargetWeight).performClick();
        Dialog email = dialog(a, "RequestPersonalDataForFacebookUserDialog");
        ((TextView) email.findViewById(R.id.etEmail)).setText("ann@example.com");
        email.findViewById(R.id.btnSubmit).performClick();
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("FinishFacebookUserDataRequestDialog") != null));
        // The newest user record on the server lists the typed email in data_requests as a
        // one-element JSON array.
        assertEquals("[\"ann@example.com\"]", server.newestUserRecord().get("data_requests").toString());
    }

    @Test public void aFacebookUsersRemovalDeletesTheAccount() throws Exception {
        FragmentActivity a = facebookPersonalData("fb-remove-token");
        // Keeps the newest user's properties from before the removal for the comparison at the
        // end.
        JsonObject user = server.newestUserRecord().getAsJsonObject("properties");
        LoginManager.getInstance().supplyToken(new AccessToken("fb-remove-token", "78")); // the removal asks Facebook again
        a.findViewById(R.id.tvProblemAreas).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog(a, "RemovePersonalDataDialog")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // No password step for a Facebook user: confirming leads straight to
        // PersonalDataRemovedDialog.
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("PersonalDataRemovedDialog") != null));
        assertNotEquals(user, server.newestUserRecord().getAsJsonObject("properties")); // the account is gone
    }
}
