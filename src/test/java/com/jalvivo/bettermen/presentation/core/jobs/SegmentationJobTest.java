/*
 * Builds SegmentationJob as a Robolectric service and calls onStartJob directly, then polls the
 * shadow until the job reports it has finished, failing if it asks to be rescheduled. The first
 * run registers this device with the test server. The test then reads the device's auth key from
 * the app's on-disk database and checks that the server holds no segment for it. After a
 * subscription purchase is recorded in the billing client, a second run must leave the segment
 * "subscribed". Both the billing client and the shared statics are reset after each test.
 */
package com.jalvivo.bettermen.presentation.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.room.Room;
import app.user2.UserRepository;
import backend.BackendServer;
import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.StoreBillingClient;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.data.db.AppDatabase;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;

/** The periodic segmentation job, as JobScheduler runs it, sends the user's subscription segment to the server. */
@RunWith(RobolectricTestRunner.class)
public class SegmentationJobTest {
    /**
     * TestBackend.start returns the same server every time, so this is the server the job talks
     * to.
     */
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception { server = TestBackend.start(); }

    @After public void reset() throws Exception {
        StoreBillingClient.reset();
        TestBackend.reset();
    }

    /** One run of the job; it must finish without asking for a retry. */
    private void run() throws Exception {
        SegmentationJob job = Robolectric.buildService(SegmentationJob.class).create().get();
        ShadowJobService shadow = shadowOf(job);
        // No JobParameters are passed.
        job.onStartJob(null);
        // nextStarted(50) is used only as a short wait between checks, for at most 100 rounds.
        for (int i = 0; i < 100 && !shadow.getIsJobFinished(); i++) Screens.nextStarted(50);
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    @Test public void aUserWithoutPurchaseSendsNothingAndASubscriberIsSentAsSubscribed() throws Exception {
        run(); // registers the device first
        // Opens the same file the app wrote, bettermen_db, only to read the registered device, and
        // closes it right away.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "bettermen_db").allowMainThreadQueries().build();
        String device = new UserRepository(db).getDevice().getAuthKey();
        db.close();
        assertNull(server.segmentOf(device)); // Idle: nothing to send

        // A subscription-type purchase, so the next run has a subscriber segment to send.
        StoreBillingClient.recordPurchase("men_9.99_1m_no_trial", BillingClient.SkuType.SUBS);
        run();
        assertEquals("subscribed", server.segmentOf(device));
    }
}
