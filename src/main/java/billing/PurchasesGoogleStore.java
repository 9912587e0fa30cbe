/*
 * Contract for the store side of billing: current purchases and SKU details come back as Single
 * lists, while loading purchase history and acknowledging a purchase token only complete or fail.
 */
package billing;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import app.billing3.Product;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface PurchasesGoogleStore {

    Single<List<PurchaseEntity>> getPurchases();

    Completable getPurchaseHistory();

    Single<List<SkuDetailsEntity>> getSkuDetails(List<? extends Product> groupedProducts);

    Completable acknowledgePurchase(String purchaseToken);

}
