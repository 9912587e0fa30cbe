/*
 * Declares the billing data operations as RxJava types. Completable covers connecting, restoring
 * and fetching product details. Single covers loading purchases and subscription details, and
 * querying in-app product and subscription details from request models.
 */
package app.billing.repository;

import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import app.billing3.Purchase2;
import app.billing3.SkuDetails2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface BillingRepository {
    Completable connectBilling();

    Completable restorePurchases();

    /**
     * Asks the store for the details of every catalogue product and keeps them locally.
     */
    Completable fetchSkuDetails();

    /**
     * Yields Purchase2 values, the same type used for purchases, not product details.
     */
    Single<List<Purchase2>> loadInAppProducts();

    Single<List<SkuDetails2>> loadSubscriptions();

    Single<InAppProductResponse> queryInAppProductDetails(InAppProductRequestModel requestModel);

    Single<SubscriptionResponse> querySubscriptionDetails(SubscriptionRequestModel requestModel);
}
