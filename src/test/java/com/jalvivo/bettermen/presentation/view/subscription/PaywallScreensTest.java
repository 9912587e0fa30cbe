/*
 * Robolectric tests that open the real subscription screens against TestBackend and
 * StoreBillingClient, then check the shown prices, the outcome of a buy, which plan management
 * shows and the debug panel. The backend starts once for the class, and both it and the store
 * client are reset after each test. Prices and plans appear only some time after setup, so each
 * test polls with until before asserting. Tests that need a registered user call newUser first,
 * then record purchases, then open the screen that reads them.
 */
package com.jalvivo.bettermen.presentation.view.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.StoreBillingClient;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity;
import com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.subscription.management.SubscriptionManagementActivity;
import app.onboarding.ScreenSource;
import debugpanel.DebugPanelFragment;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paywalls, subscription management, the congratulation and the debug panel on the real App and the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaywallScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static and run once before any test of the class, so every test talks to the same running
     * backend.
     */
    @BeforeClass public static void startServer() throws Exception {
        TestBackend.start();
    }

    /**
     * Runs after every test so purchases from recordPurchase and users from newUser do not make
     * later results depend on test order.
     */
    @After public void reset() throws Exception {
        StoreBillingClient.reset();
        TestBackend.reset();
    }

    /**
     * Polls for at most 100 rounds, handing 50 to Screens.nextStarted each round and discarding
     * its result; it never fails by itself, so a condition that never holds shows up as the next
     * assertion failing.
     */
    private static void until(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) Screens.nextStarted(50);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * A buy is expected to end unpaid: no activity starts and the paywall stays open.
     */
    @Test public void theYearlyOfferShowsStorePricesAndABuyEndsUnpaid() throws Exception {
        SubscriptionActivity offer = Robolectric.buildActivity(SubscriptionActivity.class,
                SubscriptionActivity.companion.createIntent(app, "programs")).setup().get();
        TextView price = offer.findViewById(R.id.newPriceTextView);
        // The price view is empty until prices arrive, so the assertions wait for it to be
        // non-empty.
        until(() -> price.length() > 0);
        assertEquals("$19.99", price.getText().toString());
        assertEquals("$119.99", text(offer.findViewById(R.id.oldPriceTextView)));

        offer.findViewById(R.id.buyButton).performClick();
        assertNull(Screens.nextStarted(1000)); // the store ends the flow cancelled: no congratulation
        assertFalse(offer.isFinishing());
    }

    @Test public void theExpiredWallShowsLifetimeSixMonthAndMonthlyPrices() throws Exception {
        Activity wall = Robolectric.buildActivity(ExpiredSubscriptionActivity.class, ExpiredSubscriptionActivity.newIntent(app)).setup().get();
        // The price view is searched only inside the lifetime button's subtree.
        TextView lifetime = wall.findViewById(R.id.btnGetLifetimeSubscription).findViewById(R.id.tvLifetimePrice);
        until(() -> lifetime.length() > 0);
        // All window texts are joined with "|" into one string, so the failure message shows them
        // all; contains then matches substrings, so a price may sit inside a longer label.
        String all = String.join("|", Screens.texts(wall.getWindow().getDecorView()));
        assertTrue(all, all.contains("$59.99") && all.contains("$41.94") && all.contains("$9.99"));
    }

    /**
     * Order matters: the user is registered, a tap on the lifetime plan ends cancelled, then a
     * purchase is recorded and handed to the presenter, and only after the congratulation does a
     * fresh management screen show the lifetime plan.
     */
    @Test public void managementOffersThePlansThenShowsTheCongratulationAndTheLifetimePlanForARecordedPurchase() throws Exception {
        newUser();
        SubscriptionManagementActivity screen = management();
        View lifetime = screen.findViewById(R.id.lifetimePlanContainer);
        TextView price = lifetime.findViewById(R.id.lifetimePlanPrice);
        until(() -> price.length() > 0);
        // The store price is expected inside the localized one-time-payment string, not on its
        // own.
        assertEquals(app.getString(R.string.subscription_one_time_payment_localized, "$59.99"), price.getText().toString());
        lifetime.performClick();
        assertNull(Screens.nextStarted(1000)); // the store ends the flow cancelled

        // Recorded as an in-app product (SkuType.INAPP), not as a subscription.
        Purchase bought = StoreBillingClient.recordPurchase("men_59.99_lifetime_1.0", BillingClient.SkuType.INAPP);
        screen.getPresenter().handlePurchase(screen.getBillingMapper().map(bought)); // as the purchase update hands it on
        Intent congrats = Screens.nextStarted(5000); // once the server has taken the purchase
        assertEquals(CongratsActivity.class.getName(), congrats.getComponent().getClassName());
        assertEquals(app.getString(R.string.btn_got_it), text(Screens.open(congrats).findViewById(R.id.btnContinue)));

        // A new management screen is built here, so the plan is read as it loads after the
        // purchase.
        TextView plan = management().findViewById(R.id.paidPlanLayout).findViewById(R.id.subscriptionTypeText);
        until(() -> plan.length() > 0);
        assertEquals(app.getString(R.string.subscription_management_subscription_type_lifetime), plan.getText().toString());
    }

    /**
     * Each plan call builds a new screen; with both the monthly subscription and the lifetime
     * purchase recorded, lifetime is expected to be shown.
     */
    @Test public void managementShowsTheMonthlyPlanForAStoreSubscriptionAndTheLifetimePlanOverIt() throws Exception {
        newUser();
        StoreBillingClient.recordPurchase("men_9.99_1m_1.0_trial_3d", BillingClient.SkuType.SUBS);
        assertEquals(app.getString(R.string.subscription_management_subscription_type_monthly), plan(management()));
        StoreBillingClient.recordPurchase("men_59.99_lifetime_1.0", BillingClient.SkuType.INAPP);
        assertEquals(app.getString(R.string.subscription_management_subscription_type_lifetime), plan(management()));
    }

    /**
     * Waits on the given screen until the plan type label is non-empty and returns its text, which
     * is empty if it never fills.
     */
    private static String plan(SubscriptionManagementActivity screen) throws InterruptedException {
        TextView plan = screen.findViewById(R.id.paidPlanLayout).findViewById(R.id.subscriptionTypeText);
        until(() -> plan.length() > 0);
        return plan.getText().toString();
    }

    @Test public void theDebugPanelOpensOnAThreeFingerLongPressAndListsPurchases() throws Exception {
        newUser();
        StoreBillingClient.recordPurchase("men_59.99_lifetime_1.0", BillingClient.SkuType.INAPP);
        OnboardingActivity screen = Robolectric.buildActivity(OnboardingActivity.class, OnboardingActivity.Companion.createIntent(app, ScreenSource.START_SCREEN_UNREGISTERED)).setup().get();
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[3];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[3];
        // Pointer ids 0, 1 and 2 sit in a row at x = 100, 200, 300, all at y = 300.
        for (int i = 0; i < 3; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 * (i + 1);
            coords[i].y = 300;
        }
        // Packs the pointer index into the action: 2 << ACTION_POINTER_INDEX_SHIFT (8) is 0x200,
        // and ORed with ACTION_POINTER_DOWN (5) that gives 0x205, the third pointer going down
        // with three in the event. The remaining arguments are meta and button state 0, precisions
        // 1, and device, edge flags, source and flags 0.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Waits until the fragment held in fragmentContainer is a DebugPanelFragment.
        until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof DebugPanelFragment);
        DebugPanelFragment panel = (DebugPanelFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        TextView info = panel.requireView().findViewById(R.id.debugInfo);
        // The info text fills after the panel appears, so the test waits for the product id before
        // asserting it.
        until(() -> info.getText().toString().contains("men_59.99_lifetime_1.0"));
        assertTrue(info.getText().toString(), info.getText().toString().contains("Purchases: ") && info.getText().toString().contains("men_59.99_lifetime_1.0"));
    }

    /** The launcher registers a new user's device with the server. */
    private void newUser() throws Exception {
        // Opens SplashActivity with the launcher's MAIN action and LAUNCHER category, as a start
        // from the home screen would.
        Screens.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName()));
        // The returned intent is discarded; the call only gives the splash up to 5000 to start its
        // next screen.
        Screens.nextStarted(5000);
    }

    /**
     * Each call builds and sets up a new management activity, so it reads purchases recorded since
     * the last one.
     */
    private SubscriptionManagementActivity management() {
        return Robolectric.buildActivity(SubscriptionManagementActivity.class, SubscriptionManagementActivity.Companion.createIntent(app)).setup().get();
    }
}
