package app.billing4;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import lib.shared.billing.connection.Connectable;

/**
 * A facade to access Google Play Billing library
 */
public interface BillingRepository extends Connectable<BillingClient> {

    /**
     * Redeclares the inherited connect() with BillingClient as its element type, matching the
     * Connectable<BillingClient> supertype parameter.
     */
    @Override
    Flowable<BillingClient> connect();

    /**
     * A flow of [PurchaseResult]
     */
    Flowable<PurchaseResult> purchaseUpdates();

    /**
     * Launches billing flow on the given [activity]
     */
    Completable launchBillingFlow(Activity activity, BillingFlowParams async);

    /**
     * Consumes a purchase
     */
    Completable consumePurchase(ConsumeParams async);

    /**
     * Acknowledges a purchase
     */
    Completable acknowledgePurchase(AcknowledgePurchaseParams async);

    /**
     * Fetches [SkuDetails] for the given params
     */
    Single<List<SkuDetails>> querySkuDetails(SkuDetailsParams async);

    /**
     * Fetches [Purchase]s for the given type
     */
    Single<List<Purchase>> queryPurchases(String str);
}
