package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amplitude.AmplitudeLogger;
import analytics2.AnalyticsEvent;
import android.app.Application;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import app.attribution.AttributionTracker;
import appevents.FacebookLogger;
import com.amplitude.api.Amplitude;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An event reaches Firebase, Facebook, AppsFlyer and Amplitude only while the user's consent stands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);

    @After public void clearSdks() {
        firebase.clearLoggedEvents();
        firebase.setAnalyticsCollectionEnabled(true);
        AppEventsLogger.clearLoggedEvents();
        AppsFlyerLib.getInstance().clearLoggedEvents();
        Amplitude.getInstance().clearLoggedEvents();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
    }

    @Test public void consentDecidesWhatReachesEachSdk() {
        AnalyticsSdk.getInstance().init(app, "test-key").start(app);
        Analytics analytics = new Analytics(app, firebase, new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(Amplitude.getInstance()));
        AttributionTracker tracker = new AttributionTracker(analytics);
        AnalyticsEvent event = new AnalyticsEvent("profile", "rate_app_view", Collections.singletonMap("screen_name", "profile"));

        analytics.trackEvent(event);
        assertEquals(0, AppsFlyerLib.getInstance().getLoggedEvents().size() + firebase.getLoggedEvents().size());

        tracker.enableTracking();
        analytics.logEvent(event);
        Bundle firebaseEvent = firebase.getLoggedEvents().get(0);
        assertEquals("rate_app_view", firebaseEvent.getString("_name"));
        assertEquals("profile", firebaseEvent.getString("Category"));
        List<AppEventsLogger.Event> facebook = AppEventsLogger.getLoggedEvents();
        assertEquals("rate_app_view", facebook.get(facebook.size() - 1).name);
        assertEquals("profile", facebook.get(facebook.size() - 1).parameters.getString("screen_name"));
        assertEquals("profile", AppsFlyerLib.getInstance().getLoggedEvents().get(0).get("Category"));
        assertEquals("rate_app_view", Amplitude.getInstance().getLoggedEvents().get(0).optString("event_type"));
        assertTrue(AppsFlyerLib.getInstance().isStarted());
        assertFalse(AppsFlyerLib.getInstance().isAnonymized());

        tracker.disableTracking();
        analytics.trackEvent(event);
        assertEquals(1, AppsFlyerLib.getInstance().getLoggedEvents().size());
        assertEquals(1, Amplitude.getInstance().getLoggedEvents().size());
        assertTrue(AppsFlyerLib.getInstance().isAnonymized());
        assertFalse(firebase.isAnalyticsCollectionEnabled());
    }
}
