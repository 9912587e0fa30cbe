/*
 * Implements PurchasesGoogleStore on top of BillingRepository's Rx calls and BillingMapper. Each
 * query is made once for in-app products and once for subscriptions. Every result is tagged with
 * the matching type code, and the two lists are joined with zip. Other operations consume all
 * in-app purchases or acknowledge one purchase by its token.
 */
package purchases;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;
import app.billing3.Product;
import app.billing4.BillingRepository;
import app.data.mapping.BillingMapper;

import billing.PurchasesGoogleStore;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Google Play store through the app's billing facade. Purchases and details are mapped to the
 * entities kept locally, their type stored as 2 for in-app products and 1 for subscriptions, as
 * BillingMapper reads it back.
 */
public final class PurchasesGoogleStoreImpl implements PurchasesGoogleStore {
    /**
     * These codes are passed to the mapper with each purchase or SKU detail, so changing them
     * changes what is stored.
     */
    private static final int TYPE_INAPP = 2;
    private static final int TYPE_SUBSCRIPTION = 1;

    private final BillingRepository rxBilling;
    private final BillingMapper purchasesMapper;

    public PurchasesGoogleStoreImpl(BillingRepository rxBilling, BillingMapper purchasesMapper) {
        Intrinsics.checkNotNullParameter(rxBilling, "rxBilling");
        Intrinsics.checkNotNullParameter(purchasesMapper, "purchasesMapper");
        this.rxBilling = rxBilling;
        this.purchasesMapper = purchasesMapper;
    }

    /**
     * The store's purchases of this account, in-app products first. A pending purchase is not paid
     * yet and is left out.
     */
    @Override
    public Single<List<PurchaseEntity>> getPurchases() {
        // zip runs both queries and emits only when both succeed; an error from either fails the
        // whole Single.
        return Single.zip(queryPurchases(BillingClient.SkuType.INAPP, TYPE_INAPP), queryPurchases(BillingClient.SkuType.SUBS, TYPE_SUBSCRIPTION), (inApp, subscriptions) -> {
            List<PurchaseEntity> all = new ArrayList<>(inApp);
            all.addAll(subscriptions);
            return all;
        });
    }

    /**
     * Keeps only purchases in the PURCHASED state, so UNSPECIFIED states are dropped along with
     * pending ones, and tags each with the given type code.
     */
    private Single<List<PurchaseEntity>> queryPurchases(String skuType, int type) {
        return this.rxBilling.queryPurchases(skuType).map(purchases -> {
            // Sized for the full store list, although the filter may keep fewer.
            List<PurchaseEntity> entities = new ArrayList<>(purchases.size());
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    entities.add(this.purchasesMapper.toPurchaseEntity(purchase, type));
                }
            }
            return entities;
        });
    }

    /**
     * Consumes every in-app product the store holds for this account, so it can be bought again
     * (the debug panel's "consume products").
     */
    @Override
    public Completable getPurchaseHistory() {
        // Every in-app purchase the store returns is consumed, whatever its purchase state;
        // subscriptions are not touched.
        return this.rxBilling.queryPurchases(BillingClient.SkuType.INAPP).flatMapCompletable(purchases -> {
            List<Completable> consumptions = new ArrayList<>(purchases.size());
            for (Purchase purchase : purchases) {
                consumptions.add(this.rxBilling.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build()));
            }
            // concat runs the consumptions one after another and stops at the first failure. An
            // empty list completes at once.
            return Completable.concat(consumptions);
        });
    }

    /**
     * Lifetime products are asked for as in-app products, every other product as a subscription.
     */
    @Override
    public Single<List<SkuDetailsEntity>> getSkuDetails(List<? extends Product> groupedProducts) {
        Intrinsics.checkNotNullParameter(groupedProducts, "groupedProducts");
        // Ids are split by product class. A repeated id is added only once per list, so two
        // products sharing an id produce one query entry.
        List<String> inAppIds = new ArrayList<>();
        List<String> subscriptionIds = new ArrayList<>();
        for (Product product : groupedProducts) {
            // An id used by a lifetime product and by another product ends up in both lists.
            List<String> ids = product instanceof Product.LifetimeProduct ? inAppIds : subscriptionIds;
            if (!ids.contains(product.getId())) {
                ids.add(product.getId());
            }
        }
        // The result lists in-app details before subscription details, and fails if either query
        // fails.
        return Single.zip(querySkuDetails(inAppIds, BillingClient.SkuType.INAPP, TYPE_INAPP), querySkuDetails(subscriptionIds, BillingClient.SkuType.SUBS, TYPE_SUBSCRIPTION), (inApp, subscriptions) -> {
            List<SkuDetailsEntity> all = new ArrayList<>(inApp);
            all.addAll(subscriptions);
            return all;
        });
    }

    private Single<List<SkuDetailsEntity>> querySkuDetails(List<String> ids, String skuType, int type) {
        // One SkuDetailsParams per SKU type, holding all of that type's ids.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(skuType).build();
        return this.rxBilling.querySkuDetails(params).map(details -> {
            List<SkuDetailsEntity> entities = new ArrayList<>(details.size());
            for (SkuDetails skuDetails : details) {
                entities.add(this.purchasesMapper.toSkuDetailsEntity(skuDetails, type));
            }
            return entities;
        });
    }

    @Override
    public Completable acknowledgePurchase(String purchaseToken) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        // Acknowledges by token only; the purchase itself is not looked up.
        return this.rxBilling.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build());
    }
}
