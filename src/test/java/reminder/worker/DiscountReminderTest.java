/*
 * Runs LocalPushDiscountReminderWorker through WorkManager on the app and reads back the
 * notification it posts, first with no purchase and again after a lifetime in-app purchase is
 * recorded in the store billing client. A shared backend is started once for the class and reset
 * after each test. A second test checks that scheduling twice leaves a single pending entry under
 * the unique work name DiscountNotification.
 */
package reminder.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.StoreBillingClient;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.core.workmanager.LocalPushDiscountReminderWorker;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The discount reminder on the real App: WorkManager builds the worker through the app's factory; it posts only when not purchased. */
@RunWith(RobolectricTestRunner.class)
public class DiscountReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception {
        TestBackend.start();
    }

    @After public void reset() throws Exception {
        TestBackend.reset();
    }

    /**
     * Enqueues a fresh one-time request, waits for it to finish, requires success, and returns the
     * notification posted under id 42, or null when none was posted.
     */
    private Notification runReminder() throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(LocalPushDiscountReminderWorker.class);
        // getResult().get() blocks until WorkManager has accepted the request.
        workManager.enqueue(request).getResult().get();
        WorkInfo info = null;
        // Polls at most 250 times, idling the main looper and sleeping 20 ms before reading the
        // state again, so the wait ends once the work is finished or after roughly 5 seconds.
        for (int i = 0; i < 250 && (info == null || !info.getState().isFinished()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        // The run must succeed even when the worker decides not to post, so an empty result is
        // told apart from a failed run.
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(42);
    }

    @Test public void notPurchasedPostsTheDiscountPushAndPurchasedNothing() throws Exception {
        assertEquals(app.getString(R.string.notification_discount_title), runReminder().extras.getString(Notification.EXTRA_TITLE));
        ((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).cancelAll();
        // The first run's notifications were cancelled just above, so a null on the second run
        // shows that the recorded in-app purchase stopped the reminder from posting.
        StoreBillingClient.recordPurchase("men_59.99_lifetime_1.0", BillingClient.SkuType.INAPP);
        assertNull(runReminder());
    }

    @Test public void schedulingAgainReplacesThePendingReminder() throws Exception {
        DiscountReminderScheduler scheduler = new DiscountReminderScheduler(app);
        scheduler.enqueueDiscountReminder();
        // The second enqueue uses the same unique name as the first, and the test expects it to
        // replace the pending request rather than add to it.
        scheduler.enqueueDiscountReminder();
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DiscountNotification").get();
        // Only ENQUEUED entries count, so a replaced request that is in another state does not
        // make the count 2.
        long pending = infos.stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).count();
        assertEquals(1, pending);
    }
}
