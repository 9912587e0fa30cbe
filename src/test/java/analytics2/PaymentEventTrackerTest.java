/*
 * Builds PaymentEventTracker over EventsLogger and FacebookLogger, and checks that
 * trackSubscription then trackProduct log their events in call order.
 */
package analytics2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import appevents.FacebookLogger;
import com.facebook.appevents.AppEventsLogger;
import eventlog.EventsLogger;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A paid subscription and a paid product each reach Facebook app events under their own name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentEventTrackerTest {
    /**
     * The logged-event list is static; clearing it keeps get(0) and get(1) pointing at this test's
     * events.
     */
    @After public void clear() {
        AppEventsLogger.clearLoggedEvents();
    }

    @Test public void paymentsReachFacebook() {
        PaymentEventTracker tracker = new PaymentEventTracker(new EventsLogger(new FacebookLogger(AppEventsLogger.newLogger(RuntimeEnvironment.getApplication()))));
        tracker.trackSubscription();
        tracker.trackProduct();
        List<AppEventsLogger.Event> events = AppEventsLogger.getLoggedEvents();
        assertEquals("payment_subscription", events.get(0).name);
        assertEquals("payment_product", events.get(1).name);
    }
}
