/*
 * Runs BillingRepositoryImpl over BillingDataSource against StoreBillingClient, whose recorded
 * purchases are static and reset after each test. stateFromStore turns the store's subscription
 * purchases into a PurchaseState through PurchaseMapper and WorkoutProgressMapperImpl for one
 * fixed user, so the tests differ only in what the store holds. They check that no purchase leaves
 * premium inactive, that a launched purchase flow ends Canceled with nothing bought, and that a
 * recorded subscription maps to an active SubscriptionPurchase.
 */
package app.billing4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.PurchaseState;
import app.billing3.PurchaseStateKt;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.mapper.ProductPurchaseTypeMapper;
import app.mapper.PurchaseMapper;

import billingsource.BillingDataSource;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.vending.billing.StoreBillingClient;

import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mapper.WorkoutProgressMapperImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreStandInTest {
    private final BillingRepository billing = new BillingRepositoryImpl(new BillingDataSource(RuntimeEnvironment.getApplication(), null, 2, null));

    @After
    public void clear() {
        // Without the reset, a purchase recorded in one test would still be in the store for the
        // next.
        StoreBillingClient.reset();
    }

    private PurchaseState stateFromStore() {
        List<Purchase2> purchases = new ArrayList<>();
        PurchaseMapper mapper = new PurchaseMapper(new ProductPurchaseTypeMapper());
        for (Purchase purchase : billing.queryPurchases(BillingClient.SkuType.SUBS).blockingGet()) {
            purchases.add(mapper.mapPurchase(purchase));
        }
        User user = new User(null, new UserPropertiesEntity(1, 80, 180, 75, 80, 0, null, null, null, true, false, 0, null, null), null, null, null, null, null);
        return new WorkoutProgressMapperImpl().mapProgress(user, purchases, false);
    }

    @Test
    public void notPurchasedKeepsPremiumLocked() {
        assertFalse(PurchaseStateKt.isActive(stateFromStore()));
    }

    @Test
    public void purchaseFlowEndsWithoutPurchase() {
        String sku = Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId();
        List<SkuDetails> details = billing.querySkuDetails(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(sku)).setType(BillingClient.SkuType.SUBS).build()).blockingGet();
        // The store answers the query with details for the requested sku.
        assertEquals(sku, details.get(0).getSku());
        // Subscribes before the flow is launched so the update the flow produces is recorded.
        TestSubscriber<PurchaseResult> updates = billing.purchaseUpdates().test();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        billing.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build()).blockingAwait();
        // Runs the tasks queued on the main looper, so anything the flow posted there has happened
        // before the checks.
        ShadowLooper.idleMainLooper();
        // The flow's first update is a cancellation, and the store still holds no subscription
        // purchase afterwards.
        assertTrue(updates.values().get(0) instanceof PurchaseResult.Canceled);
        assertTrue(billing.queryPurchases(BillingClient.SkuType.SUBS).blockingGet().isEmpty());
    }

    @Test
    public void recordedPurchaseIsPurchased() {
        StoreBillingClient.recordPurchase(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        PurchaseState state = stateFromStore();
        assertTrue(state instanceof PurchaseState.Purchased.SubscriptionPurchase);
        assertTrue(PurchaseStateKt.isActive(state));
    }
}
