/*
 * Walks the onboarding flow through OnboardingActivity's real fragments under Robolectric against
 * the test backend. Each test opens the activity as an unregistered start screen. It advances by
 * clicking the same buttons a user would and reads the current step from the fragment container.
 * Both the preferences and the server are reset after each test, so terms, weights or chosen zones
 * recorded by one test do not leak into the next.
 */
package com.jalvivo.bettermen.presentation.view.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.goal.GoalFragment;
import app.onboarding.ScreenSource;
import app.prefs.AppPreferences;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import onboarding.lorrono.LorroNoFragment;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sendresult.SendResult;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and the onboarding steps a new user walks, with the real App against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void server() throws Exception { TestBackend.start(); }

    @After public void reset() throws Exception {
        // Preferences are cleared because tests record accepted terms in them, and a later test
        // expects the first step to start unagreed.
        new AppPreferences(app).clearPreferences();
        TestBackend.reset();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs the main looper until the condition holds or 4 seconds pass; callers check the
        // result themselves.
        Screens.idleUntil(done, 4_000);
    }

    private static Fragment step(FragmentActivity a) {
        // Whatever fragment occupies the container is the current onboarding step.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test public void agreeingOnTheFirstStepRecordsTheTermsAndOpensTheGoalStep() throws Exception {
        FragmentActivity a = (FragmentActivity) Screens.open(OnboardingActivity.Companion.createIntent(app, ScreenSource.START_SCREEN_UNREGISTERED));
        a.findViewById(R.id.agreeButton).performClick();
        AppPreferences prefs = new AppPreferences(app);
        // Waits for the sent flag, not only for Accepted, because agreeing first stores the terms
        // locally and the flag turns true only once the server answers.
        idleUntil(() -> prefs.getTermsState() instanceof SendResult.Accepted && ((SendResult.Accepted) prefs.getTermsState()).getSent());
        assertTrue(((SendResult.Accepted) prefs.getTermsState()).getSent());   // the server took it
        assertTrue(step(a) instanceof GoalFragment);
    }

    @Test public void theSummaryShowsAMetricUsersTargetWeightInKilograms() throws Exception {
        OnboardingActivity a = (OnboardingActivity) Screens.open(OnboardingActivity.Companion.createIntent(app, ScreenSource.START_SCREEN_UNREGISTERED));
        // Jumps straight to the height and weights step instead of clicking through every earlier
        // step.
        a.showPushPermission(); // the height and weights step
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.rlTargetWeight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment, so its views live in the dialog's window, not the
        // activity's.
        android.app.Dialog picker = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("WeightPickerDialogTag")).getDialog();
        ((android.widget.NumberPicker) picker.findViewById(R.id.npMainPart)).setValue(79);
        ((android.widget.NumberPicker) picker.findViewById(R.id.npDecimalPart)).setValue(0);
        picker.findViewById(R.id.btnSave).performClick();
        // Saving animates and posts work, so the looper is advanced a second before going on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        a.findViewById(R.id.btnStart).performClick(); // creating the plan, then the summary
        // Four seconds cover the plan-creation step before the summary appears. The picker's 79
        // and 0 should then read "79 kg", with no decimal.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals("79 kg", ((android.widget.TextView) a.findViewById(R.id.tvWeight)).getText().toString());
    }

    private static int colour(View v) {
        // getCurrent picks the drawable for the view's present state, so the colour changes once
        // the view is selected.
        return ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test public void theProblemZonesStepShowsItsZonesAndWhichAreChosen() throws Exception {
        FragmentActivity a = (FragmentActivity) Screens.open(OnboardingActivity.Companion.createIntent(app, ScreenSource.START_SCREEN_UNREGISTERED));
        a.findViewById(R.id.agreeButton).performClick();
        idleUntil(() -> step(a) instanceof GoalFragment);
        // 600 ms clears the 500 ms tap guard; an earlier click would be dropped and the step would
        // never change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the Next button ignores taps within 500 ms
        a.findViewById(R.id.btnStart).performClick();
        idleUntil(() -> step(a) instanceof LorroNoFragment);
        assertTrue(Screens.texts(step(a).getView()).containsAll(Arrays.asList("Problem zones", "Chest", "Arms", "Belly", "Legs")));
        View chest = a.findViewById(R.id.tvTopLeft), arms = a.findViewById(R.id.tvTopRight);
        // Before any click, the two zones share one colour; after the click the chest must differ
        // from the untouched arms.
        assertEquals(colour(arms), colour(chest));
        chest.performClick();
        assertNotEquals(colour(arms), colour(chest)); // the chosen zone looks chosen
    }
}
