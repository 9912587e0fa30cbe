/*
 * Drives ScreenSourceTracker through ScreenEventTracker and an enabled Analytics, recording each
 * Amplitude logEvent as category, event name and result. It pins the origin-to-category mapping,
 * where FeedbackOrigin.WORKOUT is reported as "programs", and the result property, empty for a
 * view and positive or negative for a selection.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import amplitude.AmplitudeLogger;
import analytics.Analytics;
import android.app.Application;
import app.feedback2.FeedbackOrigin;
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

/** The rate-app events carry the category of the screen the dialog was opened from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenSourceTrackerTest {
    /**
     * The libraries' logged-event lists are static, so they are emptied to keep their records out
     * of other tests.
     */
    @After public void clear() {
        AppEventsLogger.clearLoggedEvents();
        AppsFlyerLib.getInstance().clearLoggedEvents();
    }

    @Test public void eventsNameTheirScreen() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> sent = new ArrayList<>();
        AmplitudeClient amplitude = new AmplitudeClient("screens") {
            @Override public void logEvent(String eventType, JSONObject eventProperties) {
                sent.add(eventProperties.optString("Category") + " " + eventType + " " + eventProperties.optString("result"));
            }
        };
        Analytics analytics = new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(amplitude));
        // Sending is switched on before any event is tracked, and all three calls reach the
        // recorder.
        analytics.enable();
        ScreenSourceTracker tracker = new ScreenSourceTracker(new ScreenEventTracker(analytics));
        tracker.trackView(FeedbackOrigin.SETTINGS);
        tracker.trackPositive(FeedbackOrigin.WORKOUT);
        tracker.trackNegative(FeedbackOrigin.PROFILE);
        // optString gives "" for a missing key, so the view event ends in a trailing space.
        assertEquals("settings rate_app_view ", sent.get(0));
        assertEquals("programs rate_app_select_tap positive", sent.get(1));
        assertEquals("profile rate_app_select_tap negative", sent.get(2));
    }
}
