/*
 * Implements the billing repository over a store client, a local source and a REST client.
 * Purchases and SKU details obtained from the store are saved locally as they arrive.
 * loadInAppProducts falls back to the locally stored purchases when the store call fails.
 * loadSubscriptions reads only the local source and falls back to factory defaults when it holds
 * nothing. The two query methods first acknowledge the purchase token with the store and then ask
 * the REST client.
 */
package billing;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;
import app.billing.repository.BillingRepository;

import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.SkuDetails2;

import app.data.mapping.BillingMapper;

import com.jalvivo.bettermen.data.billing.SkuItemsFactory;
import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesRepositoryImpl implements BillingRepository {

    private final BillingApiClient purchasesRestStore;
    private final PurchasesGoogleStore purchasesGoogleStore;
    private final PurchaseLocalSource purchasesLocalStore;
    private final SkuItemsFactory skuItemsFactory;
    private final BillingMapper mapper;

    public PurchasesRepositoryImpl(BillingApiClient purchasesRestStore, PurchasesGoogleStore purchasesGoogleStore,
                                   PurchaseLocalSource purchasesLocalStore, SkuItemsFactory skuItemsFactory,
                                   BillingMapper mapper) {
        Intrinsics.checkNotNullParameter(purchasesRestStore, "purchasesRestStore");
        Intrinsics.checkNotNullParameter(purchasesGoogleStore, "purchasesGoogleStore");
        Intrinsics.checkNotNullParameter(purchasesLocalStore, "purchasesLocalStore");
        Intrinsics.checkNotNullParameter(skuItemsFactory, "skuItemsFactory");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.purchasesRestStore = purchasesRestStore;
        this.purchasesGoogleStore = purchasesGoogleStore;
        this.purchasesLocalStore = purchasesLocalStore;
        this.skuItemsFactory = skuItemsFactory;
        this.mapper = mapper;
    }

    @Override
    public Single<List<Purchase2>> loadInAppProducts() {
        // Purchases reported by Google Play are saved locally before being mapped
        return purchasesGoogleStore.getPurchases().doOnSuccess(it -> {
            // If savePurchases throws, doOnSuccess turns that into an error, which
            // onErrorResumeNext handles like a store failure, so the caller receives the locally
            // stored purchases instead.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            purchasesLocalStore.savePurchases(it);
        }).onErrorResumeNext(
          purchasesLocalStore.getPurchases())
          .map(it -> {
              Intrinsics.checkNotNullParameter(it, "it");
              // Produces one Purchase2 per entity in input order, and an empty list maps to an
              // empty list; collectionSizeOrDefault presizes to the input size, or 10 for a
              // non-Collection.
              ArrayList<Purchase2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
              for (PurchaseEntity purchaseEntity : it) {
                  arrayList.add(mapper.toPurchase(purchaseEntity));
              }
              return arrayList;
          });
    }

    @Override
    public Single<List<SkuDetails2>> loadSubscriptions() {
        // A failure of the local read itself is not caught here and reaches the subscriber as an
        // error.
        return purchasesLocalStore.getSkuDetails().flatMap(localSkuList -> {
            Intrinsics.checkNotNullParameter(localSkuList, "localSkuList");
            // Nothing cached yet: fall back to the default SKU list
            if (!(!localSkuList.isEmpty())) {
                return Single.just(skuItemsFactory.createDefaultSkuDetails());
            }
            // Defaults are returned only for an empty list and are never mixed with cached
            // entries.
            List<SkuDetails2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localSkuList, 10));
            for (SkuDetailsEntity skuDetailsEntity : localSkuList) {
                arrayList.add(mapper.toSkuDetails(skuDetailsEntity));
            }
            return Single.just(arrayList);
        });
    }

    @Override
    public Completable connectBilling() {
        // Connecting only subscribes to the store's purchase-history Completable; nothing is saved
        // here.
        return purchasesGoogleStore.getPurchaseHistory();
    }

    @Override
    public Completable fetchSkuDetails() {
        // Requests every product in Product.catalog, saves the returned list locally, then drops
        // it so callers see only completion; a store error or a throwing saveSkuDetails fails the
        // Completable.
        return purchasesGoogleStore.getSkuDetails(Product.catalog.getProducts()).doOnSuccess(it -> {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            purchasesLocalStore.saveSkuDetails(it);
        }).ignoreElement();
    }

    // Restoring fetches the store's details again and keeps them, then keeps the store's purchases.
    @Override
    public Completable restorePurchases() {
        // The purchase fetch is subscribed only after fetchSkuDetails completes, so a SKU failure
        // skips it; unlike loadInAppProducts, a store failure here is not replaced by local data.
        return fetchSkuDetails().andThen(purchasesGoogleStore.getPurchases().doOnSuccess(purchasesLocalStore::savePurchases).ignoreElement());
    }

    @Override
    public Single<InAppProductResponse> queryInAppProductDetails(InAppProductRequestModel inAppProductRequestModel) {
        Intrinsics.checkNotNullParameter(inAppProductRequestModel, "inAppProductRequestModel");
        // fetchInAppProduct is called while this method runs, before anything is subscribed,
        // because it is evaluated as the argument to andThen().
        Single<InAppProductResponse> f = purchasesGoogleStore.acknowledgePurchase(inAppProductRequestModel.getPurchaseToken()).onErrorComplete().andThen(purchasesRestStore.fetchInAppProduct(inAppProductRequestModel));
        Intrinsics.checkNotNullExpressionValue(f, "purchasesGoogleStore.ack…nAppProductRequestModel))");
        return f;
    }

    @Override
    public Single<SubscriptionResponse> querySubscriptionDetails(SubscriptionRequestModel subscriptionRequestModel) {
        Intrinsics.checkNotNullParameter(subscriptionRequestModel, "subscriptionRequestModel");
        // As in queryInAppProductDetails, fetchSubscription is evaluated eagerly as the argument
        // to andThen().
        Single<SubscriptionResponse> f = purchasesGoogleStore.acknowledgePurchase(subscriptionRequestModel.getPurchaseToken()).onErrorComplete().andThen(purchasesRestStore.fetchSubscription(subscriptionRequestModel));
        Intrinsics.checkNotNullExpressionValue(f, "purchasesGoogleStore.ack…ubscriptionRequestModel))");
        return f;
    }
}
