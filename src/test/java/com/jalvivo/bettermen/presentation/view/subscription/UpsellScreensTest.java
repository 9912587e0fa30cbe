/*
 * Robolectric tests of the food upsell shown to a holder of the yearly workouts plan, of the
 * privacy-policy link on a paywall, and of the debug console screen. TestBackend starts once for
 * the class, and it and the store client are reset after each test. until polls a condition for up
 * to 200 rounds of Screens.nextStarted(50) and never fails by itself.
 */
package com.jalvivo.bettermen.presentation.view.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.billing3.Product;
import app.main.presenter.MainTab;
import app.prefs.AppPreferences;
import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.StoreBillingClient;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.debugconsole.presentation.ui.activities.DebugConsoleActivity;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
import lib.shared.debugconsole.core.presentation.ui.fragments.DebugMenuFragment;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sendresult.SendResult;

/** The food upsell a holder of a main plan meets, the legal links of a paywall, and the debug console. */
@RunWith(RobolectricTestRunner.class)
public class UpsellScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception {
        TestBackend.start();
    }

    @After public void reset() throws Exception {
        StoreBillingClient.reset();
        TestBackend.reset();
    }

    private static void until(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) Screens.nextStarted(50);
    }

    @Test public void aMainPlanHolderIsOfferedTheYearlyFoodPlansAndASubscribeEndsUnpaid() throws Exception {
        // Without accepted terms the main screen opens the terms gate first, so acceptance is
        // stored before main opens.
        new AppPreferences(app).setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8d4e5f60718293a4"); // a device has one, and a registration with the terms accepted sends it
        // A yearly workouts subscription counts as the main plan, which should make the food tab
        // show the upsell instead of the menu.
        StoreBillingClient.recordPurchase(Product.PlanProduct.WorkoutsYearly.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, MainTab.TAB_FOOD)).setup().get();
        // The upsell is looked up by its tag once added; its prices fill later, hence the second
        // wait.
        until(() -> main.getSupportFragmentManager().findFragmentByTag("FoodUpsellSubscriptionFragment") != null);
        Fragment upsell = main.getSupportFragmentManager().findFragmentByTag("FoodUpsellSubscriptionFragment");
        until(() -> Screens.texts(upsell.requireView()).contains("$9.99"));
        List<String> texts = Screens.texts(upsell.requireView());
        // List.contains needs whole-text matches, so each price and the discount must be some
        // view's full text.
        assertTrue(texts.toString(), texts.contains("$19.99") && texts.contains("$9.99") && texts.contains("50% off")
                && texts.contains(app.getString(R.string.subscription_upsell_yearly_autorenewal)));

        upsell.requireView().findViewById(R.id.btnSubscribe).performClick();
        assertNull(Screens.nextStarted(1000)); // the store ends the flow cancelled
        assertTrue(upsell.isVisible()); // the food plans stay locked
        // No fragment under FoodFragmentTag means the menu was never shown after the cancelled
        // subscribe.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FoodFragmentTag"));
    }

    @Test public void aPaywallsLegalLinkOpensItsPageInTheWebView() throws Exception {
        SubscriptionActivity offer = Robolectric.buildActivity(SubscriptionActivity.class,
                SubscriptionActivity.companion.createIntent(app, "programs")).setup().get();
        TextView legal = offer.findViewById(R.id.legalTextView);
        Spanned text = (Spanned) legal.getText();
        // Finds where the privacy-policy label starts in the legal text; the first ClickableSpan
        // covering its first character is then clicked, as a tap on that word would be.
        int at = text.toString().indexOf(app.getString(R.string.legal_privacy_policy));
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(legal);
        // The link must start WebViewActivity within 1000, carrying the page address in the
        // page_url extra and showing the privacy-policy title.
        Intent page = Screens.nextStarted(1000);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://legal.example/privacy-policy", page.getStringExtra("page_url"));
        assertEquals(app.getString(R.string.web_view_privacy_policy), ((TextView) Screens.open(page).findViewById(R.id.titleText)).getText().toString());
    }

    @Test public void theDebugConsoleOpensWithItsMenu() throws Exception {
        DebugConsoleActivity console = Robolectric.buildActivity(DebugConsoleActivity.class, new Intent(app, DebugConsoleActivity.class)).setup().get();
        // The menu fragment is checked right after setup, with no wait.
        Fragment menu = console.getSupportFragmentManager().findFragmentById(R.id.ll_debug_container);
        assertTrue(menu instanceof DebugMenuFragment);
        assertTrue(Screens.texts(console.getWindow().getDecorView()).contains(app.getString(R.string.s147_debug_console)));
    }
}
