package com.jalvivo.bettermen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.goal.GoalType;
import app.prefs.AppPreferences;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import java.time.Duration;
import onboarding.place.WorkoutPlace;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sendresult.SendResult;

/** A new user goes from the launcher through every onboarding step, as a person taps them, to the main screen, which sends the answers. */
@RunWith(RobolectricTestRunner.class)
public class NewUserTest {
    private static BackendServer server;

    @BeforeClass public static void server() throws Exception {
        server = TestBackend.start();
    }

    @After public void reset() throws Exception {
        TestBackend.reset();
    }

    @Test public void newUserGoesFromSplashThroughOnboardingToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "6b2f3c4d5e6f7081"); // a device has one
        Screens.open(new Intent(app, SplashActivity.class));
        FragmentActivity onboarding = (FragmentActivity) Screens.open(Screens.nextStarted(5000));
        onboarding.findViewById(R.id.agreeButton).performClick();
        Intent next = null;
        StringBuilder steps = new StringBuilder();
        for (int tap = 0; tap < 30 && next == null; tap++) {
            // the Next button ignores taps within 500 ms of the last one
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(100); // work on Rx's own threads
            shadowOf(Looper.getMainLooper()).idle();
            Fragment step = onboarding.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            steps.append(step.getClass().getSimpleName()).append(' ');
            TextView later = onboarding.findViewById(R.id.btnLater); // shown on the schedule step, which it skips
            if (later.getVisibility() == View.VISIBLE) assertEquals(app.getString(R.string.soft_update_later), later.getText().toString());
            for (int answer : new int[] {R.id.layoutWeightLoss, R.id.homeOption}) { // the goal's and the place's steps
                View option = step.getView().findViewById(answer);
                if (option != null) option.performClick();
            }
            View button = onboarding.findViewById(R.id.btnStart);
            View own = step.getView().findViewById(R.id.btnContinue);
            View close = step.getView().findViewById(R.id.ivClose);
            if (button.getVisibility() == View.VISIBLE) button.performClick();
            else if (own != null) own.performClick();           // the plan summary's own button
            else if (close != null) close.performClick();       // the paywall step, closed without buying
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(steps.toString(), MainActivity.class.getName(), next.getComponent().getClassName());
        for (String step : new String[] {"GoalFragment", "LorroNoFragment", "OnboardingPlaceFragment", "UserParamsFragment", "BmiFragment", "SubscriptionOnboardingFragment", "TimePickerFragment"}) {
            assertTrue(steps.toString(), steps.indexOf(step) >= 0);
        }
        // signed up on the stand-in server: the device is registered and the server took the terms
        SendResult terms = new AppPreferences(app).getTermsState();
        assertTrue(terms instanceof SendResult.Accepted && ((SendResult.Accepted) terms).getSent());
        Screens.open(next); // the main screen's sync sends the answers the device kept
        Screens.idleUntil(() -> server.newestUserRecord().getAsJsonObject("properties").get("onboarding_passed").getAsBoolean(), 5000);
        JsonObject answers = server.newestUserRecord().getAsJsonObject("properties");
        assertTrue(answers.get("onboarding_passed").getAsBoolean());
        assertEquals(GoalType.WEIGHT_LOSS.getId(), answers.get("goal").getAsInt());
        assertEquals(WorkoutPlace.HOME.getId(), answers.get("place").getAsInt());
    }
}
