/*
 * Builds a real Analytics over Firebase, Facebook and an Amplitude client that records each event
 * as text. It then fires four FeedbackTracker calls and three StartScreenTracker calls through
 * that Analytics and checks the seven recorded lines in call order.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;

import amplitude.AmplitudeLogger;
import analytics.Analytics;
import android.app.Application;
import app.rating.StartScreenTracker;
import appevents.FacebookLogger;
import com.amplitude.api.AmplitudeClient;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The feedback and start-screen trackers log each screen's event under that screen's category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackTrackersTest {
    /**
     * The Facebook and AppsFlyer loggers keep what was logged through them beyond the test, so
     * they are cleared after each test to keep one test's events out of the next.
     */
    @After public void clear() {
        AppEventsLogger.clearLoggedEvents();
        AppsFlyerLib.getInstance().clearLoggedEvents();
    }

    @Test public void eventsCarryCategoryAndName() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> sent = new ArrayList<>();
        // Each event becomes "Category type result". optString returns an empty string for a
        // missing key, so a view event with no result ends in a space, as in "programs
        // send_feedback_view ".
        AmplitudeClient amplitude = new AmplitudeClient("feedback") {
            @Override public void logEvent(String eventType, JSONObject eventProperties) {
                sent.add(eventProperties.optString("Category") + " " + eventType + " " + eventProperties.optString("result"));
            }
        };
        Analytics analytics = new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(amplitude));
        // Analytics is enabled before the first tracker call, and the assertions index sent by
        // position, so sent must hold exactly these events in the order fired.
        analytics.enable();
        FeedbackTracker feedback = new FeedbackTracker(analytics);
        feedback.sendFeedback();
        feedback.closeProfileFeedback();
        feedback.viewWorkoutFeedback();
        feedback.sendContactUs();
        StartScreenTracker start = new StartScreenTracker(analytics);
        start.trackPositiveOne();
        start.trackDefaultTwo();
        start.trackCloseThree();
        // The four feedback calls fill indices 0 to 3 and the start-screen calls fill 4 to 6. Both
        // trackers use the same categories and results; only the event names differ: send_feedback
        // or send_contact_us against general_feedback.
        assertEquals("settings send_feedback_select_tap send", sent.get(0));
        assertEquals("profile send_feedback_select_tap close", sent.get(1));
        assertEquals("programs send_feedback_view ", sent.get(2));
        assertEquals("settings send_contact_us_select_tap send", sent.get(3));
        assertEquals("profile general_feedback_select_tap positive", sent.get(4));
        assertEquals("settings general_feedback_view ", sent.get(5));
        assertEquals("programs general_feedback_select_tap close", sent.get(6));
    }
}
