package app.billing4;

import android.app.Activity;

import c2.e_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.g_2;
import com.jalvivo.rxbilling.lifecycle.d_2;

import io.reactivex.b_2;
import io.reactivex.f_2;
import io.reactivex.x_2;

import java.util.List;

/**
 * A facade to access Google Play Billing library
 */
public interface BillingRepository extends d_2<a_2> {

    /**
     * Redeclares the inherited a() with a_2 as its element type, matching the d_2<a_2> supertype
     * parameter.
     */
    @Override
    f_2<a_2> a();

    /**
     * A flow of [PurchaseResult]
     */
    f_2<PurchaseResult> purchaseUpdates();

    /**
     * Launches billing flow on the given [activity]
     */
    b_2 launchBillingFlow(Activity activity, c_2 async);

    /**
     * Consumes a purchase
     */
    b_2 consumePurchase(e_2 async);

    /**
     * Acknowledges a purchase
     */
    b_2 acknowledgePurchase(c2.a_2 async);

    /**
     * Fetches [SkuDetails] for the given params
     */
    x_2<List<SkuDetails>> querySkuDetails(g_2 async);

    /**
     * Fetches [Purchase]s for the given type
     */
    x_2<List<Purchase>> queryPurchases(String str);
}
