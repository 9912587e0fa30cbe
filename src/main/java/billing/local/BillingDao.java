package billing.local;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import io.reactivex.x_2;

import java.util.List;

import wm.k_2;

public abstract class BillingDao {

    public abstract x_2<List<PurchaseEntity>> getAllPurchases();

    public abstract x_2<List<SkuDetailsEntity>> getSkuDetailsByAppVersion(String versionName);

    /**
     * Delete runs before insert, so afterwards the table holds only the given list. An empty list
     * leaves the table empty.
     */
    public void replacePurchases(List<PurchaseEntity> purchases) {
        k_2.g(purchases, "purchases");
        deleteAllPurchases();
        insertPurchases(purchases);
    }

    /**
     * Same delete-then-insert order as replacePurchases, applied to the SKU table.
     */
    public void replaceSkuDetails(List<SkuDetailsEntity> skuList) {
        k_2.g(skuList, "skuList");
        deleteAllSkuDetails();
        insertSkuDetails(skuList);
    }

    public abstract void insertSkuDetails(List<SkuDetailsEntity> skuList);

    public abstract void deleteAllSkuDetails();

    public abstract void insertPurchases(List<PurchaseEntity> purchases);

    public abstract void deleteAllPurchases();

}
