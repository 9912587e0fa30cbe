package billing;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import app.billing3.Product;

import io.reactivex.b_2;
import io.reactivex.x_2;

import java.util.List;

public interface PurchasesGoogleStore {

    x_2<List<PurchaseEntity>> getPurchases();

    b_2 getPurchaseHistory();

    /**
     * Callers pass the full Product.catalog product list here.
     */
    x_2<List<SkuDetailsEntity>> getSkuDetails(List<? extends Product> groupedProducts);

    /**
     * Takes the token of a single purchase, read from the request model.
     */
    b_2 acknowledgePurchase(String purchaseToken);

}
