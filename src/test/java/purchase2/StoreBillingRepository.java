package purchase2;

import app.billing.repository.BillingRepository;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing3.SkuDetails2;
import app.mapper.ProductPurchaseTypeMapper;
import app.mapper.PurchaseMapper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/** Test helper until billing.PurchasesRepositoryImpl joins: purchases and prices from the Play store stand-in. */
final class StoreBillingRepository implements BillingRepository {
    private final app.billing4.BillingRepository store;
    private final List<String> subs;
    private final List<String> inApp;

    StoreBillingRepository(app.billing4.BillingRepository store, List<String> subs, List<String> inApp) {
        this.store = store;
        this.subs = subs;
        this.inApp = inApp;
    }

    @Override public Single<List<Purchase2>> loadInAppProducts() {
        PurchaseMapper mapper = new PurchaseMapper(new ProductPurchaseTypeMapper());
        return Single.zip(store.queryPurchases(BillingClient.SkuType.INAPP), store.queryPurchases(BillingClient.SkuType.SUBS), (a, b) -> {
            List<Purchase2> purchases = new ArrayList<>();
            for (Purchase purchase : a) purchases.add(mapper.mapPurchase(purchase));
            for (Purchase purchase : b) purchases.add(mapper.mapPurchase(purchase));
            return purchases;
        });
    }

    @Override public Single<List<SkuDetails2>> loadSubscriptions() {
        return Single.zip(details(inApp, BillingClient.SkuType.INAPP), details(subs, BillingClient.SkuType.SUBS), (a, b) -> {
            List<SkuDetails2> all = new ArrayList<>(a);
            all.addAll(b);
            return all;
        });
    }

    private Single<List<SkuDetails2>> details(List<String> ids, String type) {
        return store.querySkuDetails(SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build()).map(list -> {
            List<SkuDetails2> out = new ArrayList<>();
            for (SkuDetails d : list) {
                out.add(new SkuDetails2(d.getSku(), d.getPriceAmountMicros() / 1_000_000.0, Currency.getInstance(d.getPriceCurrencyCode()),
                        BillingClient.SkuType.INAPP.equals(type) ? ProductType.INAPP : ProductType.SUBSCRIPTION));
            }
            return out;
        });
    }

    @Override public Completable connectBilling() { return Completable.complete(); }
    @Override public Completable restorePurchases() { return Completable.complete(); }
    @Override public Completable fetchSkuDetails() { return loadSubscriptions().ignoreElement(); }
    @Override public Single<InAppProductResponse> queryInAppProductDetails(InAppProductRequestModel requestModel) { return Single.error(new UnsupportedOperationException()); }
    @Override public Single<SubscriptionResponse> querySubscriptionDetails(SubscriptionRequestModel requestModel) { return Single.error(new UnsupportedOperationException()); }
}
