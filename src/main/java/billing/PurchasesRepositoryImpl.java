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

import io.reactivex.b_2;
import io.reactivex.x_2;

import java.util.ArrayList;
import java.util.List;

import mm.m_2;

import wm.k_2;

public final class PurchasesRepositoryImpl implements BillingRepository {

    private final BillingApiClient purchasesRestStore;
    private final PurchasesGoogleStore purchasesGoogleStore;
    private final PurchaseLocalSource purchasesLocalStore;
    private final SkuItemsFactory skuItemsFactory;
    private final BillingMapper mapper;

    public PurchasesRepositoryImpl(BillingApiClient purchasesRestStore, PurchasesGoogleStore purchasesGoogleStore,
                                   PurchaseLocalSource purchasesLocalStore, SkuItemsFactory skuItemsFactory,
                                   BillingMapper mapper) {
        k_2.g(purchasesRestStore, "purchasesRestStore");
        k_2.g(purchasesGoogleStore, "purchasesGoogleStore");
        k_2.g(purchasesLocalStore, "purchasesLocalStore");
        k_2.g(skuItemsFactory, "skuItemsFactory");
        k_2.g(mapper, "mapper");
        this.purchasesRestStore = purchasesRestStore;
        this.purchasesGoogleStore = purchasesGoogleStore;
        this.purchasesLocalStore = purchasesLocalStore;
        this.skuItemsFactory = skuItemsFactory;
        this.mapper = mapper;
    }

    @Override
    public x_2<List<Purchase2>> getPurchases() {
        // Purchases reported by Google Play are saved locally before being mapped
        return purchasesGoogleStore.getPurchases().k(it -> {
            k_2.f(it, "it");
            purchasesLocalStore.savePurchases(it);
        }).v(
          purchasesLocalStore.getPurchases())
          .t(it -> {
              k_2.g(it, "it");
              ArrayList<Purchase2> arrayList = new ArrayList<>(m_2.r(it, 10));
              // Mapping keeps the count and order of the locally stored list, one Purchase2 per
              // entity.
              for (PurchaseEntity purchaseEntity : it) {
                  arrayList.add(mapper.toPurchase(purchaseEntity));
              }
              return arrayList;
          });
    }

    @Override
    public x_2<List<SkuDetails2>> getSkuDetails() {
        return purchasesLocalStore.getSkuDetails().n(localSkuList -> {
            k_2.g(localSkuList, "localSkuList");
            // Nothing cached yet: fall back to the default SKU list
            if (!(!localSkuList.isEmpty())) {
                return x_2.s(skuItemsFactory.createDefaultSkuDetails());
            }
            List<SkuDetails2> arrayList = new ArrayList<>(m_2.r(localSkuList, 10));
            for (SkuDetailsEntity skuDetailsEntity : localSkuList) {
                arrayList.add(mapper.toSkuDetails(skuDetailsEntity));
            }
            return x_2.s(arrayList);
        });
    }

    @Override
    public b_2 connectBilling() {
        // Connecting only asks the Google store for the purchase history.
        return purchasesGoogleStore.getPurchaseHistory();
    }

    @Override
    public b_2 fetchSkuDetails() {
        // Details are requested for every product in Product.catalog, and the result is passed to
        // saveSkuDetails.
        return purchasesGoogleStore.getSkuDetails(Product.catalog.getProducts()).k(it -> {
            k_2.f(it, "it");
            purchasesLocalStore.saveSkuDetails(it);
        }).r();
    }

    @Override
    public x_2<InAppProductResponse> queryInAppProductDetails(InAppProductRequestModel inAppProductRequestModel) {
        k_2.g(inAppProductRequestModel, "inAppProductRequestModel");
        // fetchInAppProduct is called while this method runs, before anything is subscribed,
        // because it is evaluated as the argument to f().
        x_2<InAppProductResponse> f = purchasesGoogleStore.acknowledgePurchase(inAppProductRequestModel.getPurchaseToken()).v().f(purchasesRestStore.fetchInAppProduct(inAppProductRequestModel));
        k_2.f(f, "purchasesGoogleStore.ack…nAppProductRequestModel))");
        return f;
    }

    @Override
    public x_2<SubscriptionResponse> querySubscriptionDetails(SubscriptionRequestModel subscriptionRequestModel) {
        k_2.g(subscriptionRequestModel, "subscriptionRequestModel");
        // As in queryInAppProductDetails, fetchSubscription is evaluated eagerly as the argument
        // to f().
        x_2<SubscriptionResponse> f = purchasesGoogleStore.acknowledgePurchase(subscriptionRequestModel.getPurchaseToken()).v().f(purchasesRestStore.fetchSubscription(subscriptionRequestModel));
        k_2.f(f, "purchasesGoogleStore.ack…ubscriptionRequestModel))");
        return f;
    }
}
