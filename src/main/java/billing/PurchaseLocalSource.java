package billing;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * The purchases and product details kept on the device, for when the store cannot be asked.
 */
public interface PurchaseLocalSource {

    Single<List<PurchaseEntity>> getPurchases();

    /**
     * Replaces the kept purchases with the given list.
     */
    void savePurchases(List<PurchaseEntity> purchases);

    /**
     * The details kept for this app version only.
     */
    Single<List<SkuDetailsEntity>> getSkuDetails();

    /**
     * Replaces the kept details with the given list.
     */
    void saveSkuDetails(List<SkuDetailsEntity> skuDetails);
}
