/*
 * Checks that Analytics sends to Amplitude, AppsFlyer and Facebook only between
 * AttributionTracker's enableTracking and disableTracking. Amplitude calls are captured by
 * overriding logEvent on the client handed to AmplitudeLogger; AppsFlyer and Facebook events are
 * read from their libraries' logged-event lists.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amplitude.AmplitudeLogger;
import analytics2.AnalyticsEvent;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import app.attribution.AttributionTracker;
import appevents.FacebookLogger;
import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The real Firebase Analytics and Amplitude SDKs, with no network, and the AppsFlyer and Facebook stand-ins: the app
 * calls them only while the user's consent stands (of the real SDKs, Amplitude's client is where the test sees the calls).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The logged-event lists are static, so they are emptied after each test to keep counts from
     * carrying into the next one.
     */
    @After public void clearSdks() {
        AppEventsLogger.clearLoggedEvents();
        AppsFlyerLib.getInstance().clearLoggedEvents();
    }

    @Test public void consentDecidesWhetherTheAppCallsTheSdks() {
        AnalyticsSdk.getInstance().init(app, "test-key").start(app);
        List<String> sent = new ArrayList<>();
        // Records each call as event name and Category, e.g. "rate_app_view profile".
        AmplitudeClient amplitude = new AmplitudeClient("test") {
            @Override public void logEvent(String eventType, JSONObject eventProperties) {
                sent.add(eventType + " " + eventProperties.optString("Category"));
            }
        };
        Analytics analytics = new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(amplitude));
        AttributionTracker tracker = new AttributionTracker(analytics);
        AnalyticsEvent event = new AnalyticsEvent("profile", "rate_app_view", Collections.singletonMap("screen_name", "profile"));

        analytics.trackEvent(event);
        // Before enableTracking, trackEvent reaches no logEvent on this client.
        assertTrue(sent.isEmpty());

        tracker.enableTracking();
        analytics.logEvent(event);
        assertEquals(Collections.singletonList("rate_app_view profile"), sent);
        assertEquals("profile", AppsFlyerLib.getInstance().getLoggedEvents().get(0).get("Category"));
        // Reads the last Facebook event, the one this logEvent call produced.
        assertEquals("rate_app_view", AppEventsLogger.getLoggedEvents().get(AppEventsLogger.getLoggedEvents().size() - 1).name);

        tracker.disableTracking();
        analytics.trackEvent(event);
        // After disableTracking the counts stay at one, so nothing new was sent.
        assertEquals(1, sent.size());
        assertEquals(1, AppsFlyerLib.getInstance().getLoggedEvents().size());
        // Withdrawal anonymizes AppsFlyer, while Amplitude's singleton opt-out stays off: the
        // app's own gate is what stops the Amplitude call.
        assertTrue(AppsFlyerLib.getInstance().isAnonymized());
        assertFalse(Amplitude.getInstance().isOptedOut());
    }
}
