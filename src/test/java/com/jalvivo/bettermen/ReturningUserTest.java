package com.jalvivo.bettermen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import app.billing3.Product;
import app.prefs.AppPreferences;
import backend.BackendServer;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.StoreBillingClient;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import sendresult.SendResult;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A returning user who accepted the terms and bought a subscription: once the backend has it confirmed, the splash
 *  leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ReturningUserTest {
    private static BackendServer server;

    @BeforeClass public static void server() throws Exception {
        server = TestBackend.start();
    }

    @After public void reset() throws Exception {
        StoreBillingClient.reset();
        TestBackend.reset();
    }

    @Test public void subscribedUserGoesFromSplashToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e2b3c4d5e6f70"); // a device has one
        new AppPreferences(app).setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        Purchase bought = StoreBillingClient.recordPurchase(Product.PlanProduct.BetterMenTwelveWeeks.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        server.confirmSubscription(bought.getPurchaseToken()); // Google Play knows it as paid
        Intent launch = new Intent(app, SplashActivity.class);
        // the first start sends the purchase to the backend and keeps the user it answers; a later start reads that user
        String route = null;
        for (int start = 0; start < 4 && !MainActivity.class.getName().equals(route); start++) {
            Screens.open(launch);
            Intent next = Screens.nextStarted(5000);
            assertNotNull(next);
            route = next.getComponent().getClassName();
        }
        assertEquals(MainActivity.class.getName(), route);
    }
}
