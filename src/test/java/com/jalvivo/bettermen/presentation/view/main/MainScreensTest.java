package com.jalvivo.bettermen.presentation.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.prefs.AppPreferences;
import com.android.billingclient.api.BillingClient;
import com.facebook.AccessToken;
import com.android.vending.billing.StoreBillingClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity;
import com.jalvivo.bettermen.presentation.view.workouts.active.countdown.CountdownActivity;
import com.jalvivo.bettermen.presentation.view.exercises.ExercisesActivity;
import com.jalvivo.bettermen.presentation.view.workouts.demo.DemoWorkoutActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.robolectric.android.controller.ActivityController;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import sendresult.SendResult;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

/** The main screen, the program list, the workouts of a program, the workout card and the exercises, through the real App. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    @BeforeClass public static void startServer() throws Exception {
        TestBackend.start();
    }

    @After public void reset() throws Exception {
        TestBackend.reset();
    }

    private static Application openApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).setTermsState(new SendResult.Accepted(1L, true)); // as onboarding leaves it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-" + System.nanoTime()); // a device has one, its own
        // the launcher registers the device before the main screen asks for programs (without its key the server
        // refuses them), then closes as the next screen covers it
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        Screens.nextStarted(5000);
        shadowOf(app).clearNextStartedActivities();
        splash.pause().stop().destroy();
        return app;
    }

    private MainActivity openMain() throws Exception {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(openApp())).setup().get();
    }

    /** The tab's fragment is on the screen, drawn. */
    private static boolean shows(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getView() != null && f.getView().isShown();
    }

    @Test public void theMainScreenOpensOnProgramsAndSwitchesTabs() throws Exception {
        MainActivity main = openMain();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main, "ProgramListFragmentTag"));
        main.findViewById(R.id.action_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main, "ProfileHolderFragmentTag"));
        assertFalse(shows(main, "ProgramListFragmentTag")); // only the chosen tab
        assertTrue(((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().findItem(R.id.action_profile).isChecked());
        main.findViewById(R.id.action_food).performClick(); // no purchase in the store: the food tab shows the offer, not the menu
        for (int i = 0; i < 100 && !shows(main, "FoodSubscriptionFragmentTag"); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertTrue(shows(main, "FoodSubscriptionFragmentTag"));
        assertFalse(shows(main, "FoodFragmentTag"));
        assertFalse(shows(main, "ProfileHolderFragmentTag"));
    }

    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the screen the questions fit on below the info points
    @Test public void theInfoButtonOpensTheInfoScreenWithItsQuestions() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.btnShowInfo).performClick();
        android.app.Activity info = Screens.open(Screens.nextStarted(3000));
        String question = info.getString(R.string.common_1_title); // the screen's questions and answers
        idleUntil(() -> Screens.texts(info.getWindow().getDecorView()).contains(question));
        assertTrue(Screens.texts(info.getWindow().getDecorView()).contains(question));
        Screens.tap(info.findViewById(R.id.tvBillingTerms)); // the footer's links: terms, privacy policy, billing terms
        Screens.tap(info.findViewById(R.id.tvPrivacyPolicy));
        Screens.tap(info.findViewById(R.id.tvTerms));
    }

    @Test public void analyticsReachTheStandInsOnceTermsAreAcceptedAndMainBackFromTheBackgroundOpensThePaywall() throws Exception {
        AppEventsLogger.clearLoggedEvents();
        AppsFlyerLib.getInstance().clearLoggedEvents();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(openApp())).setup();
        idleUntil(() -> AppsFlyerLib.getInstance().getLoggedEvents().stream().anyMatch(e -> "programs_list_view".equals(e.get("af_event_name"))));
        assertTrue(AppEventsLogger.getLoggedEvents().stream().anyMatch(e -> e.name.equals("programs_list_view")));
        assertNull(Screens.nextStarted(500));
        main.pause().stop(); // home, then back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        main.restart().start().resume();
        Intent paywall = Screens.nextStarted(5000);
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("app_launch", paywall.getStringExtra("screeSource"));
    }

    @Test public void aFacebookTokenChangeOnTheMainScreenSendsTheStoresPurchase() throws Exception {
        MainActivity main = openMain();
        Screens.idleUntil(() -> false, 1000); // the start's own sync finds the store empty
        StoreBillingClient.recordPurchase("men_59.99_lifetime_1.0", BillingClient.SkuType.INAPP);
        AppPreferences prefs = new AppPreferences(main);
        assertFalse(prefs.isProductPaidEventSent());
        AccessToken.setCurrentAccessToken(new AccessToken("token", "user"));
        AccessToken.setCurrentAccessToken(null); // and back: no token stays for the next test
        idleUntil(prefs::isProductPaidEventSent); // the server took the purchase
        assertTrue(prefs.isProductPaidEventSent());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 20_000);
    }

    /** The view of the card (a fragment in the screen's pager) that shows this text, or null. */
    private static View card(androidx.fragment.app.FragmentActivity screen, String text) {
        java.util.List<Fragment> all = new java.util.ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (f.getView() != null && f.getView().getParent() instanceof androidx.viewpager.widget.ViewPager && Screens.texts(f.getView()).contains(text)) return f.getView();
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    private WorkoutsActivity openProgram(String title) throws Exception {
        MainActivity main = openMain();
        idleUntil(() -> card(main, title) != null); // the server's programs
        card(main, title).findViewById(R.id.card).performClick();
        WorkoutsActivity workouts = (WorkoutsActivity) Screens.open(Screens.nextStarted(3000));
        workouts.onEnterAnimationComplete(); // as the system calls it once the screen is in
        return workouts;
    }

    @Test public void theWorkoutsOfAProgramTheirCardsAndExercises() throws Exception {
        WorkoutsActivity workouts = openProgram("Start strong");
        idleUntil(() -> card(workouts, "Day 2: legs and core") != null);
        View locked = card(workouts, "Day 2: legs and core");
        assertTrue(Screens.texts(locked).contains(workouts.getString(R.string.workout_disabled)));
        Screens.tap(locked.findViewById(R.id.btnShowExercises));
        assertEquals(SubscriptionActivity.class.getName(), Screens.nextStarted(3000).getComponent().getClassName());
        card(workouts, "Day 1: full body").findViewById(R.id.btnStartWorkout).performClick();
        assertEquals(CountdownActivity.class.getName(), Screens.nextStarted(3000).getComponent().getClassName());
        Screens.tap(card(workouts, "Day 1: full body").findViewById(R.id.btnShowExercises)); // the card's exercise list
        ExercisesActivity exercises = (ExercisesActivity) Screens.open(Screens.nextStarted(3000));
        exercises.getExercisesPresenter().loadExercises(); // as the screen does once its enter transition ends
        RecyclerView list = exercises.findViewById(R.id.recycler);
        idleUntil(() -> Screens.texts(list).contains("Push-ups"));
        assertEquals(4, list.getAdapter().getItemCount()); // the workout's header and its three exercises
        assertTrue(Screens.texts(list.getChildAt(1)).contains("Push-ups"));
        assertTrue(list.getTop() < exercises.getWindow().getDecorView().getHeight() / 2); // under its header, not below the middle
        Screens.tap(exercises.findViewById(R.id.btnStartWorkout)); // behind the subscription: the paywall first
        assertEquals(SubscriptionActivity.class.getName(), Screens.nextStarted(3000).getComponent().getClassName());
        StoreBillingClient.recordPurchase("men_9.99_1m_1.0_trial_3d", BillingClient.SkuType.SUBS);
        exercises.findViewById(R.id.btnStartWorkout).performClick();
        assertEquals(CountdownActivity.class.getName(), Screens.nextStarted(3000).getComponent().getClassName());
    }

    /** The demo card of a program opens the demo workout (its run to the finish: ActiveWorkoutScreensTest). */
    @Test public void theDemoCardOfAProgramOpensTheDemoWorkout() throws Exception {
        WorkoutsActivity workouts = openProgram("Start strong");
        idleUntil(() -> card(workouts, "Demo: try it") != null);
        card(workouts, "Demo: try it").findViewById(R.id.btnStartWorkout).performClick();
        assertEquals(DemoWorkoutActivity.class.getName(), Screens.nextStarted(3000).getComponent().getClassName());
    }
}
