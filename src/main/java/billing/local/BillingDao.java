/*
 * Abstract access to locally stored purchases and SKU details; the two replace methods clear a
 * table and then insert the given list, so the table ends up holding just those rows.
 */
package billing.local;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BillingDao {

    public abstract Single<List<PurchaseEntity>> getAllPurchases();

    public abstract Single<List<SkuDetailsEntity>> getSkuDetailsByAppVersion(String versionName);

    public void replacePurchases(List<PurchaseEntity> purchases) {
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // Delete comes first; in the other order it would also erase the rows just inserted.
        deleteAllPurchases();
        insertPurchases(purchases);
    }

    public void replaceSkuDetails(List<SkuDetailsEntity> skuList) {
        Intrinsics.checkNotNullParameter(skuList, "skuList");
        deleteAllSkuDetails();
        insertSkuDetails(skuList);
    }

    public abstract void insertSkuDetails(List<SkuDetailsEntity> skuList);

    public abstract void deleteAllSkuDetails();

    public abstract void insertPurchases(List<PurchaseEntity> purchases);

    public abstract void deleteAllPurchases();

}
