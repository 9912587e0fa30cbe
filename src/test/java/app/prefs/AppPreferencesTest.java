/*
 * Writes values through AppPreferences and reads them back through a second instance over the same
 * application, and observes the terms state as an RxJava Flowable. Preferences are cleared after
 * each test so each test starts from the defaults.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import io.reactivex.subscribers.TestSubscriber;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import sendresult.SendResult;

/** The app's one preference file: values come back as stored, and terms changes reach observers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class AppPreferencesTest {
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    @After public void clear() {
        // Clearing restores the defaults that the next test relies on, such as the metric system.
        prefs.clearPreferences();
    }

    @Test public void valuesRoundTrip() {
        // With nothing stored, the metric system is the default.
        assertTrue(prefs.isMetricSystem());
        // Measurement system 2 reads back as not metric.
        prefs.setMeasurementSystem(2);
        prefs.setWorkoutStartedTime(42L);
        prefs.setFeedbackShown(true);
        // A fresh instance reads the values back, so they were persisted and not just held in the
        // first object.
        AppPreferences reread = new AppPreferences(RuntimeEnvironment.getApplication());
        assertFalse(reread.isMetricSystem());
        assertEquals(42L, reread.getWorkoutStartedTime());
        assertTrue(reread.isFeedbackShown());
    }

    @Test public void termsStateRoundTripsAndIsObserved() {
        // Subscribing before any write gives Rejected as the first value, so the observer sees the
        // stored state on subscription and then each change.
        TestSubscriber<SendResult> observer = prefs.observeTermsState().test();
        prefs.setTermsState(new SendResult.Accepted(1000L, true));
        assertEquals(new SendResult.Accepted(1000L, true), prefs.getTermsState());
        prefs.setTermsState(SendResult.Rejected.INSTANCE);
        // One value on subscription plus one for each of the two setTermsState calls, in that
        // order.
        observer.assertValues(SendResult.Rejected.INSTANCE, new SendResult.Accepted(1000L, true), SendResult.Rejected.INSTANCE);
        observer.dispose();
    }
}
