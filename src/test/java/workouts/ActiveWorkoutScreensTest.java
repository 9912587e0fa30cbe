/*
 * Drives the real app's workout screens under Robolectric against one shared BackendServer,
 * checking both what each screen shows and what reaches the server. Each test starts from a user
 * signed up by the splash screen whose main screen has loaded the program list, and then routes
 * RxJava's computation scheduler to a TestScheduler so tick() moves countdown and timer seconds by
 * hand. Helpers find views by visible text and click the nearest clickable ancestor. Tests that
 * send results wait with idleUntil because those results reach the server asynchronously.
 */
package workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import app.jalbenix.ExerciseFragment;
import app.prefs.AppPreferences;
import app.workout.active.RestTimerFragment;
import app.zensator.CongratsFragment;
import backend.BackendServer;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.workout2.Difficulty;
import app.workout2.Survey;
import app.workout2.SurveyAnswer;
import app.workout2.Workout;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.scheduling.SchedulingActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity;
import com.jalvivo.bettermen.presentation.view.workouts.active.countdown.CountdownActivity;
import com.jalvivo.bettermen.presentation.view.workouts.demo.DemoWorkoutActivity;
import com.jalvivo.bettermen.presentation.view.workouts.demo.finish.DemoFinishActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import sendresult.SendResult;
import workout.WorkoutViewModel;

/** The workout in progress on the real App: countdown, exercises and rests, pause and quit, finish, scheduling, demo. */
@RunWith(RobolectricTestRunner.class)
public class ActiveWorkoutScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler(); // the countdown's and the timers' seconds

    /**
     * Static so the one server started for the class serves every test; TestBackend.reset runs
     * after each test.
     */
    private static BackendServer server;

    @BeforeClass public static void server() throws Exception { server = TestBackend.start(); }

    /** A new user as the launcher signs the device up, and the program list the main screen loads and stores. */
    @Before public void signedUpWithPrograms() throws Exception {
        Screens.open(new Intent(app, SplashActivity.class));
        Screens.nextStarted(5000);
        // The screen the splash starts is taken but not used; MainActivity is opened directly and
        // setup waits until its view tree shows Start strong, the program title dayOne also
        // carries.
        Activity main = Screens.open(MainActivity.Companion.createIntent(app));
        idleUntil(() -> Screens.texts(main.getWindow().getDecorView()).contains("Start strong"));
        // Clearing the started-activity queue lets later getNextStartedActivity calls see only
        // what the test itself triggers.
        shadowOf(app).clearNextStartedActivities();
        // The scheduler is swapped only after sign-up and the program load, so those ran on real
        // schedulers; from here on computation timers move only when tick advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After public void reset() throws Exception {
        // Removing the handler restores RxJava's default computation scheduler before the next
        // test's setup runs.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        TestBackend.reset();
    }

    /**
     * Every wait in this class uses the same 5_000 limit passed to Screens.idleUntil.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 5_000);
    }

    /**
     * Advances the test clock and then runs everything queued on the main looper, so each tick's
     * effects are on screen before the next assertion.
     */
    private void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first workout of the first program, as its card hands it on. */
    private static WorkoutViewModel dayOne() {
        Survey survey = new Survey(1, "How was the workout?", List.of(new SurveyAnswer(1, "Too easy"), new SurveyAnswer(2, "Just right"), new SurveyAnswer(3, "Too hard")));
        Workout workout = new Workout(11L, "Day 1: full body", "Push-ups, squats and a plank.", null, "00:15:00", 1L, 3, new Difficulty(1, "Easy"), survey, false, false, 120, 0, 1);
        // The colour 0xFF2E7D32 passed here is the background the rest screen is checked against.
        return new WorkoutViewModel(workout, 1, "Start strong", 0xFF2E7D32, 1L, 11L);
    }

    private static List<String> texts(Activity a) { return Screens.texts(a.getWindow().getDecorView()); }

    /**
     * The fragment in R.id.container is how the tests tell the exercise, rest and congrats steps
     * apart.
     */
    private static Fragment shown(FragmentActivity a) { return a.getSupportFragmentManager().findFragmentById(R.id.container); }

    @Test public void theCountdownLeadsIntoTheActiveWorkout() throws Exception {
        // The countdown shows 3 on opening; two ticks bring it to 1, and the third second starts
        // ActiveWorkoutActivity and finishes the countdown.
        Activity countdown = Screens.open(CountdownActivity.Companion.createIntent(app, dayOne()));
        assertTrue(texts(countdown).contains("3"));
        tick(2);
        assertTrue(texts(countdown).contains("1"));
        tick(1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActiveWorkoutActivity.class.getName(), next.getComponent().getClassName());
        // The model travels under the extra key currentWorkoutViewModel, and id 11 is dayOne's
        // workout.
        assertEquals(11L, ((WorkoutViewModel) next.getParcelableExtra("currentWorkoutViewModel")).getWorkout().getId());
        assertTrue(countdown.isFinishing());
    }

    /** Clicks what shows the text: the nearest view up from it that takes clicks. */
    private static void click(Activity a, String text) {
        // If no shown TextView has the text, find returns null and the climb below throws
        // NullPointerException, which fails the test.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idling after the click lets the screen change it causes take place before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Depth-first over children in order, so the first shown TextView with matching text wins;
        // contentEquals compares the CharSequence without converting it to a String first.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private ActiveWorkoutActivity openWorkout() throws Exception {
        // Returns only once the first ExerciseFragment is in the container, so callers always
        // start on exercise 1.
        ActiveWorkoutActivity active = (ActiveWorkoutActivity) Screens.open(ActiveWorkoutActivity.Companion.create(app, dayOne()));
        idleUntil(() -> shown(active) instanceof ExerciseFragment);
        return active;
    }

    @Test public void exercisesAndRestsAdvanceWithTheTimerThenTheFinishIsSentAndStored() throws Exception {
        ActiveWorkoutActivity active = openWorkout();
        // dayOne's workout opens on the first of three exercises, push-ups, with squats named as
        // the next.
        assertTrue(texts(active).containsAll(List.of("Exercise 1 of 3", "Push-ups", "15 repeats", "Next: Squats")));
        // Next on an exercise brings up the rest screen in the workout's colour, with a 30-second
        // timer that names the coming exercise.
        click(active, "Next");
        assertTrue(shown(active) instanceof RestTimerFragment);
        assertEquals(0xFF2E7D32, ((android.graphics.drawable.ColorDrawable) shown(active).requireView().getBackground()).getColor()); // the workout's colour
        assertTrue(texts(active).containsAll(List.of("00:30", "Squats")));
        // After 29 ticks the timer reads 00:01; the 30th second ends the rest and shows exercise
        // 2.
        tick(29);
        assertTrue(texts(active).contains("00:01"));
        tick(1);
        assertTrue(texts(active).containsAll(List.of("Exercise 2 of 3", "Squats", "Next: Plank")));
        click(active, "Next");
        // After the second Next a full 30-second rest leads to the last exercise, a timed
        // 45-second plank that offers Finish.
        tick(30);
        assertTrue(texts(active).containsAll(List.of("Exercise 3 of 3", "Plank", "00:45", "Last exercise", "Finish")));
        ((ExerciseFragment) shown(active)).getPresenter().updateTimer(); // as the video's playback calls it when ready
        // Once updateTimer has started it, 44 ticks keep the plank on screen and the 45th switches
        // to CongratsFragment.
        tick(44);
        assertTrue(shown(active) instanceof ExerciseFragment);
        tick(1);
        assertTrue(shown(active) instanceof CongratsFragment);

        assertTrue(texts(active).contains(app.getString(R.string.sharing_share)));
        ((SeekBar) active.findViewById(R.id.seekBar)).setProgress(100); // "Too hard"
        // Saving opens scheduling with the following workout, id 12, and sends the finish of
        // workout 11 to the server.
        click(active, app.getString(R.string.save_and_continue));
        Intent next = Screens.nextStarted(5000);
        assertEquals(SchedulingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12L, ((WorkoutViewModel) next.getParcelableExtra("workoutViewModel")).getWorkout().getId()); // the workout after it
        idleUntil(() -> server.newestUserRecord().getAsJsonArray("finished_workouts").size() > 0); // the finish goes out on its own thread
        JsonArray finished = server.newestUserRecord().getAsJsonArray("finished_workouts");
        assertEquals(1, finished.size());
        assertEquals(11L, finished.get(0).getAsJsonObject().get("workout_id").getAsLong());
        // The slider at progress 100 is sent as rate 5.
        assertEquals(5, finished.get(0).getAsJsonObject().get("rate").getAsInt());
    }

    @Test public void theRestCountdownShowsItsTimeInAZoneWithAHalfHourOffset() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // +05:30
        try {
            // The rest timer must still read 00:30 under a +05:30 default zone; the list of texts
            // is the assertion message so a wrong reading shows in the failure.
            ActiveWorkoutActivity active = openWorkout();
            click(active, "Next");
            assertTrue(texts(active).toString(), texts(active).contains("00:30"));
        } finally {
            // The default zone is restored in finally so a failing assertion cannot leave later
            // tests in the changed zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test public void twoWorkoutsInOneRunAreEachSentWithTheirOwnDuration() throws Exception {
        // Both runs happen in one test, so each finish adds one record and the run-th record, at
        // index run - 1, holds the duration being checked.
        for (int run = 1; run <= 2; run++) {
            // Taken before the workout opens, so the real time elapsed since then is an upper
            // bound on the duration this run may send.
            long started = System.currentTimeMillis();
            ActiveWorkoutActivity active = openWorkout();
            click(active, "Next");
            tick(30);
            click(active, "Next");
            tick(30);
            // Finish on the last exercise brings up the congrats screen without waiting out the
            // plank timer.
            click(active, "Finish");
            click(active, app.getString(R.string.save_and_continue));
            Screens.nextStarted(5000);
            final int sent = run;
            idleUntil(() -> server.newestUserRecord().getAsJsonArray("finished_workouts").size() == sent); // the finish goes out on its own thread
            JsonArray finished = server.newestUserRecord().getAsJsonArray("finished_workouts");
            assertEquals(run, finished.size());
            // The duration is sent as hours:minutes:seconds text, for example 0:01:05 gives 0*3600
            // + 1*60 + 5 = 65 seconds.
            String[] hms = finished.get(run - 1).getAsJsonObject().get("duration").getAsString().split(":");
            long seconds = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
            // Elapsed real time is cut to whole seconds by integer division; on the second run a
            // duration counted from the first run's start would exceed it and fail.
            assertTrue(seconds + "s", seconds <= (System.currentTimeMillis() - started) / 1000);
        }
    }

    @Test public void pauseThenQuitWithASurveyAnswer() throws Exception {
        ActiveWorkoutActivity active = openWorkout();
        // Pause offers keep working or quit; quitting brings up the workout's survey with dayOne's
        // three answers.
        click(active, app.getString(R.string.pause));
        assertTrue(texts(active).containsAll(List.of(app.getString(R.string.keep_working), app.getString(R.string.pause_choice_quit))));
        click(active, app.getString(R.string.pause_choice_quit));
        assertTrue(texts(active).containsAll(List.of("How was the workout?", "Too easy", "Just right", "Too hard")));
        // Choosing Too hard, answer id 3, opens scheduling and sends an answer for workout 11
        // without recording a finished workout.
        click(active, "Too hard");
        Intent next = Screens.nextStarted(5000);
        assertEquals(SchedulingActivity.class.getName(), next.getComponent().getClassName());
        idleUntil(() -> server.newestUserRecord().getAsJsonArray("answers").size() > 0);
        JsonObject answer = server.newestUserRecord().getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals(List.of(11L, 3L), List.of(answer.get("workout_id").getAsLong(), answer.get("answer_id").getAsLong()));
        assertEquals(0, server.newestUserRecord().getAsJsonArray("finished_workouts").size()); // a quit workout is not finished
    }

    private static List<String> scheduleEvents() {
        // Names of logged Facebook app events that start with programs_schedule_, in the order
        // they were logged.
        return AppEventsLogger.getLoggedEvents().stream().map(e -> e.name).filter(n -> n.startsWith("programs_schedule_")).toList();
    }

    @Test public void schedulingTheNextWorkoutSetsTheReminderTime() throws Exception {
        new AppPreferences(app).setTermsState(new SendResult.Accepted(1L, true)); // analytics run once terms are accepted
        // Events logged during setup are cleared so the list starts with this scheduling screen's
        // own view event.
        AppEventsLogger.clearLoggedEvents();
        SchedulingActivity scheduling = (SchedulingActivity) Screens.open(SchedulingActivity.Companion.create(app, dayOne()));
        assertEquals(List.of("programs_schedule_view"), scheduleEvents());
        assertEquals(app.getString(R.string.time_min, 15), ((TextView) scheduling.findViewById(R.id.textView2)).getText().toString()); // Day 1 lasts "00:15:00"
        Screens.tap(scheduling.findViewById(R.id.rbToday));
        scheduling.onTimeSelected("12", "00", app.getResources().getStringArray(R.array.time_picker_pm_am)[0]); // midnight: already past today
        Screens.tap(scheduling.findViewById(R.id.btnSchedule));
        // A time already past today shows the past-time toast and keeps the screen open.
        assertEquals(app.getString(R.string.scheduling_past_time_error), ShadowToast.getTextOfLatestToast());
        assertFalse(scheduling.isFinishing());
        Screens.tap(scheduling.findViewById(R.id.rbTomorrow));
        // Index 1 of the am/pm array is the pm entry, so 7:30 pm is expected on the server as
        // 19:30 in 24-hour form.
        String pm = app.getResources().getStringArray(R.array.time_picker_pm_am)[1];
        scheduling.onTimeSelected("7", "30", pm); // as the time dialog hands its choice back
        Screens.tap(scheduling.findViewById(R.id.btnSchedule));
        // Waits both for the screen to finish and for the server to hold a non-null
        // daily_push_time, since saving the time completes asynchronously.
        idleUntil(() -> scheduling.isFinishing() && !server.newestUserRecord().get("daily_push_time").isJsonNull());
        assertTrue(scheduling.isFinishing());
        assertEquals("19:30", server.newestUserRecord().get("daily_push_time").getAsString());
        // A fresh scheduling screen logs its view event again, and tapping close adds
        // programs_schedule_close_tap after it.
        AppEventsLogger.clearLoggedEvents();
        Screens.tap(Screens.open(SchedulingActivity.Companion.create(app, dayOne())).findViewById(R.id.btnClose));
        assertEquals(List.of("programs_schedule_view", "programs_schedule_close_tap"), scheduleEvents());
    }

    @Test public void theDemoWorkoutRunsToItsFinishAndReturnsOk() throws Exception {
        // The demo shows each exercise's description in turn; btnNext steps through all three, and
        // after the last it starts DemoFinishActivity and finishes itself.
        Activity demo = Screens.open(DemoWorkoutActivity.Companion.createIntent(app, dayOne()));
        List<String> steps = List.of("Keep the body straight and lower the chest to the floor.", "Feet shoulder-width apart, lower the hips below the knees.",
                "Hold the body straight on the forearms."); // each exercise's description, in turn
        // Waits for the first description before stepping, since the demo's content appears only
        // after opening.
        idleUntil(() -> texts(demo).contains(steps.get(0)));
        for (String step : steps) {
            assertTrue(texts(demo).toString(), texts(demo).contains(step));
            demo.findViewById(R.id.btnNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DemoFinishActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(demo.isFinishing());
        // The finish screen is opened from the captured intent; its ready text names the workout
        // title, and the server must record demo_workout_passed as true.
        Activity finish = Screens.open(next);
        assertTrue(texts(finish).contains(app.getString(R.string.demo_finish_ready, "Day 1: full body")));
        idleUntil(() -> server.newestUserRecord().getAsJsonObject("properties").get("demo_workout_passed").getAsBoolean());
        assertTrue(server.newestUserRecord().getAsJsonObject("properties").get("demo_workout_passed").getAsBoolean());
        // Closing sets RESULT_OK as the finish screen's result and finishes it.
        Screens.tap(finish.findViewById(R.id.icClose));
        assertEquals(Activity.RESULT_OK, shadowOf(finish).getResultCode());
        assertTrue(finish.isFinishing());
    }
}
