/*
 * Tests the profile's weight features by driving the real app under Robolectric against the test
 * backend. signIn registers a user on the server, stores properties as onboarding would, and signs
 * in through the login screen. postWeights writes history straight to the server as another device
 * would. profile() opens the profile tab once the user has loaded. Each test then drives the
 * picker dialog, the scale, the history or the edit screen and reads the server's account back.
 * Only the server is reset between tests; preferences persist, so a test that changes the
 * measurement system sets it back itself.
 */
package com.jalvivo.bettermen.presentation.view.profile;

import static com.jalvivo.bettermen.TestBackend.post;
import static com.jalvivo.bettermen.TestBackend.send;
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
import app.weight.picker.WeightPickerDialog;
import backend.BackendServer;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.profile.congrats.WeightCongratsActivity;
import com.jalvivo.bettermen.presentation.view.profile.history.WeightHistoryActivity;
import com.jalvivo.bettermen.presentation.view.profile.history.edit.EditWeightEntryActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registration.RegistrationSource;
import sendresult.SendResult;

/** Adding, editing and syncing weights from the profile tab, and the congratulation, on the real App against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeightEntryTest {
    /**
     * Kept from start() so tests can read accounts back via server.account.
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
     * Runs the main looper for up to 5 seconds, then returns the condition's final value for
     * assertTrue.
     */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 5_000);
        return done.getAsBoolean();
    }

    /** A device that accepted the terms, whose user signs in with an email account made beforehand (with a height). */
    private String signIn(String email, String... properties) throws Exception {
        // A fixed device id; the splash screen registers that device before the login.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7c3a4b5c6d7e8f90");
        new AppPreferences(app).setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        Screens.open(new Intent(app, SplashActivity.class));
        Screens.nextStarted(5000);
        // The auth key from registration authorises both the property update and any history
        // posted later, so signIn returns it.
        String key = com.google.gson.JsonParser.parseString(post("auth/register", null, "first_name", "Ann", "last_name", "Lee", "email", email, "password", "secret1"))
                .getAsJsonObject().getAsJsonObject("device").get("auth_key").getAsString();
        // Prepends height 180 to the caller's pairs. For ("weight", "72.96") the array becomes
        // {"height", "180", "weight", "72.96"}: copyOf pads it with nulls and arraycopy fills
        // them.
        String[] fields = java.util.Arrays.copyOf(new String[]{"height", "180"}, 2 + properties.length);
        System.arraycopy(properties, 0, fields, 2, properties.length);
        send("PUT", "user/properties", key, fields); // as onboarding leaves it
        Activity login = Screens.open(LoginActivity.IntentFactory.createIntent(app, RegistrationSource.PROFILE));
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // Login counts as succeeded only if it starts a next screen within 5 seconds.
        assertNotNull(Screens.nextStarted(5000));
        return key;
    }

    private FragmentActivity profile() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, MainTab.TAB_PROFILE)).setup().get();
        // A non-empty user name shows the profile has the signed-in user's data. The cleared queue
        // lets later assertions read only starts caused by their own clicks.
        assertTrue(until(() -> ((TextView) main.findViewById(R.id.tvUserName)).length() > 0)); // the signed-in user has loaded
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** Sends weights by day ({"yyyy-MM-dd": kg, ...}) to the user's history on the server, as another device would. */
    private static void postWeights(String key, String json) throws Exception {
        // The response is closed only to release the connection; its status is not checked.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "weight-history").header("Authorization", "Bearer " + key)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json)).build()).execute().close();
    }

    /** Picks main.decimal in the picker dialog the profile shows and saves. */
    private static void pick(FragmentActivity main, int whole, int tenth) {
        // Finds the dialog by the tag the profile shows it under; the caller must have opened it
        // first, or the lookup returns null.
        WeightPickerDialog picker = (WeightPickerDialog) main.getSupportFragmentManager().findFragmentByTag("WeightPickerDialogTag");
        android.app.Dialog d = picker.getDialog();
        ((android.widget.NumberPicker) d.findViewById(R.id.npMainPart)).setValue(whole);
        ((android.widget.NumberPicker) d.findViewById(R.id.npDecimalPart)).setValue(tenth);
        d.findViewById(R.id.btnSave).performClick();
        // Idling lets the save reach the profile before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The current and the target weight set in the picker show on the profile and reach the server; completing both congratulates. */
    @Test public void currentAndTargetWeightFromThePickerAreShownSavedAndCongratulated() throws Exception {
        signIn("picker@example.com");
        FragmentActivity main = profile();
        main.findViewById(R.id.currentWeightLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 82 and 5 are saved as 82.5 kg, the text the profile must show next.
        pick(main, 82, 5);
        assertTrue(until(() -> Screens.texts(main.getWindow().getDecorView()).contains("82.5 kg")));
        main.findViewById(R.id.targetWeightLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(main, 75, 0);
        // Setting the target after the current weight completes both, which starts the
        // congratulation screen.
        Intent congrats = Screens.nextStarted(5000);
        assertEquals(WeightCongratsActivity.class.getName(), congrats.getComponent().getClassName());
        // The server updates asynchronously, so the test waits for the single history entry and
        // the target before reading the account once.
        assertTrue(until(() -> server.account("picker@example.com").getAsJsonArray("weights").size() == 1));
        assertTrue(until(() -> !server.account("picker@example.com").getAsJsonObject("properties").get("target_weight").isJsonNull()));
        com.google.gson.JsonObject account = server.account("picker@example.com");
        assertEquals(75.0, account.getAsJsonObject("properties").get("target_weight").getAsDouble(), 1e-6);
        assertEquals(82.5, account.getAsJsonObject("properties").get("weight").getAsDouble(), 1e-6);
        // The first current weight also becomes the initial weight, so all three read 82.5.
        assertEquals(82.5, account.getAsJsonObject("properties").get("initial_weight").getAsDouble(), 1e-6);
        assertEquals(82.5, account.getAsJsonArray("weights").get(0).getAsJsonObject().get("value").getAsDouble(), 1e-6);
    }

    /** A stored weight of 72.96 kg opens the picker on 73.0, not on 72 and an eleventh tenth. */
    @Test public void aWeightJustBelowTheNextKiloOpensThePickerRoundedUp() throws Exception {
        // Rounding 72.96 to one decimal gives 73.0, so the whole picker must show 73 and the tenth
        // 0, not 72 and a tenth of 10.
        signIn("round@example.com", "weight", "72.96");
        FragmentActivity main = profile();
        main.findViewById(R.id.currentWeightLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = ((WeightPickerDialog) main.getSupportFragmentManager().findFragmentByTag("WeightPickerDialogTag")).getDialog();
        assertEquals(73, ((android.widget.NumberPicker) d.findViewById(R.id.npMainPart)).getValue());
        assertEquals(0, ((android.widget.NumberPicker) d.findViewById(R.id.npDecimalPart)).getValue());
    }

    /** With both weights set the profile shows the scale, not the rows; with more than seven weights its show-more shows its word and opens the weight history. */
    @Test public void bothWeightsShowTheScaleAndALongHistoryShowsMore() throws Exception {
        String key = signIn("more@example.com", "weight", "80", "target_weight", "70", "initial_weight", "80");
        StringBuilder days = new StringBuilder();
        // Builds eight entries of 81.0 for yesterday back to eight days ago, dated in UTC. That is
        // one more than the seven rows the profile lists, so show-more must appear.
        for (int i = 1; i <= 8; i++) days.append(i == 1 ? "{" : ",").append('"').append(java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(i)).append("\": 81.0");
        postWeights(key, days + "}");
        FragmentActivity main = profile();
        com.jalvivo.bettermen.presentation.view.profile.weightScale.WeightScaleView scale = main.findViewById(R.id.weightScaleView);
        // The label is read from the scale's view model and only its "80" prefix is checked,
        // leaving the unit or decimal to the formatting.
        assertTrue(until(() -> scale.isShown() && String.valueOf(scale.getScaleVm().getCurrentWeightLabel()).startsWith("80")));
        assertTrue(scale.getHeight() > 0);
        // With both weights set the scale replaces the current-weight row, so the row must be
        // hidden.
        assertFalse(main.findViewById(R.id.currentWeightLayout).isShown());
        View more = main.findViewById(R.id.btnShowMore);
        assertTrue(until(more::isShown));
        assertEquals(java.util.List.of("Show more"), Screens.texts(more));
        more.performClick();
        assertEquals(WeightHistoryActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
    }

    /** An imperial user adds today's weight through the edit screen: it opens on the weight in pounds and saves it in kg. */
    @Test public void anImperialUserAddsAWeightEntryInPounds() throws Exception {
        signIn("pounds@example.com", "weight", "80", "target_weight", "70", "initial_weight", "80");
        // 2 selects the imperial system and 1 the metric one. Preferences survive the @After
        // reset, so this test sets metric back at its end.
        new AppPreferences(app).setMeasurementSystem(2);
        FragmentActivity main = profile();
        main.findViewById(R.id.btnWeightHistory).performClick();
        Intent add = Screens.nextStarted(5000);
        assertEquals(EditWeightEntryActivity.class.getName(), add.getComponent().getClassName());
        FragmentActivity edit = Robolectric.buildActivity(EditWeightEntryActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.NumberPicker whole = edit.findViewById(R.id.npMainPart);
        // 80 kg times about 2.2046 is 176.37 lb, shown as 176 and a tenth of 4.
        assertEquals(176, whole.getValue());
        assertEquals(4, ((android.widget.NumberPicker) edit.findViewById(R.id.npDecimalPart)).getValue());
        assertTrue(Screens.texts(edit.getWindow().getDecorView()).toString(), Screens.texts(edit.getWindow().getDecorView()).contains("lb"));
        // Only the whole part changes, giving 165.4 lb. Divided by about 2.2046 that is 75.02 kg,
        // the value the server must hold.
        whole.setValue(165);
        edit.findViewById(R.id.btnSave).performClick();
        assertTrue(edit.isFinishing());
        // 165.4 lb; the profile had seeded the empty history with today's 80 kg, which this replaces
        assertTrue(until(() -> server.account("pounds@example.com").getAsJsonArray("weights").size() > 0 && Math.abs(server.account("pounds@example.com").getAsJsonArray("weights").get(0).getAsJsonObject().get("value").getAsDouble() - 75.02) < 0.01));
        new AppPreferences(app).setMeasurementSystem(1);
    }

    /** An entry of the history is given another day and weight in the edit screen; the server keeps it and the history shows it. */
    @Test public void aHistoryEntryEditedToAnotherDaySyncsBackToTheHistory() throws Exception {
        String key = signIn("history@example.com", "weight", "80", "target_weight", "70", "initial_weight", "80");
        // Ten days back in UTC, so the entry is in the past and its day can be changed within the
        // same month.
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(10);
        postWeights(key, "{\"" + day + "\": 81.0}");
        FragmentActivity history = Robolectric.buildActivity(WeightHistoryActivity.class, WeightHistoryActivity.newIntent(app)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.rvWeightHistory);
        // The history must list exactly the one posted entry before it is opened for editing.
        assertTrue(until(() -> list.getChildCount() == 1));
        assertTrue(Screens.texts(list).contains("81.0"));
        list.getChildAt(0).findViewById(R.id.weightEntryLayout).performClick();
        Intent editIntent = Screens.nextStarted(5000);
        FragmentActivity edit = Robolectric.buildActivity(EditWeightEntryActivity.class, editIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(81, ((android.widget.NumberPicker) edit.findViewById(R.id.npMainPart)).getValue());
        edit.findViewById(R.id.tvDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks day 1, or day 2 when the entry already falls on the 1st, so the new date always
        // differs from the old one.
        int newDay = day.getDayOfMonth() == 1 ? 2 : 1;
        ((android.widget.NumberPicker) edit.findViewById(R.id.npDay)).setValue(newDay);
        edit.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.NumberPicker) edit.findViewById(R.id.npMainPart)).setValue(79);
        ((android.widget.NumberPicker) edit.findViewById(R.id.npDecimalPart)).setValue(5);
        edit.findViewById(R.id.btnSave).performClick();
        assertTrue(edit.isFinishing());
        String moved = day.withDayOfMonth(newDay).toString();
        // Waits for the moved date to reach the server. The next check asserts that the weights
        // also hold the value 79.5 and an entry still dated on the original day.
        assertTrue(until(() -> server.account("history@example.com").getAsJsonArray("weights").toString().contains(moved)));
        com.google.gson.JsonArray weights = server.account("history@example.com").getAsJsonArray("weights");
        assertTrue(weights.toString(), weights.toString().contains("\"value\":\"79.5\"") && weights.toString().contains("\"date\":\"" + day + "\""));
        // Robolectric delivers no result by itself, so the edit screen's OK is handed to the
        // history by hand. The list must then show two rows, including 79.5.
        shadowOf(history).receiveResult(editIntent, Activity.RESULT_OK, null);
        assertTrue(until(() -> list.getChildCount() == 2 && Screens.texts(list).contains("79.5")));
    }
}
