/*
 * Every call fetches the billing DAO from AppDatabase again and hands the work straight to it. The
 * store keeps no data of its own. Besides the database it holds only the DeviceInfo whose current
 * app version keys product-detail reads.
 */
package billing;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import billing.local.BillingDao;

import com.jalvivo.bettermen.data.db.AppDatabase;

import device.DeviceInfo;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Backs the local purchase source with AppDatabase's billing DAO. Product details are kept with
 * the app version they were fetched under and read back for the running version only.
 */
public final class AppDatabasePurchaseStore implements PurchaseLocalSource {
    private final AppDatabase database;
    private final DeviceInfo deviceManager;

    public AppDatabasePurchaseStore(AppDatabase database, DeviceInfo deviceManager) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(deviceManager, "deviceManager");
        this.database = database;
        this.deviceManager = deviceManager;
    }

    /**
     * The DAO is looked up on every call and never cached, so each operation uses whatever DAO the
     * database returns at that moment.
     */
    private BillingDao getBillingDao() {
        return this.database.getSegmentDao();
    }

    @Override
    public Single<List<PurchaseEntity>> getPurchases() {
        return getBillingDao().getAllPurchases();
    }

    @Override
    public void savePurchases(List<PurchaseEntity> purchases) {
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        getBillingDao().replacePurchases(purchases);
    }

    @Override
    public Single<List<SkuDetailsEntity>> getSkuDetails() {
        // The version is read at call time, so the filter always follows the app version
        // DeviceInfo reports now.
        return getBillingDao().getSkuDetailsByAppVersion(this.deviceManager.getAppVersion());
    }

    @Override
    public void saveSkuDetails(List<SkuDetailsEntity> skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        getBillingDao().replaceSkuDetails(skuDetails);
    }
}
