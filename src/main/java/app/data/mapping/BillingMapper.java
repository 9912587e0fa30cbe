/*
 * Converts billing data between Play Billing library objects, locally stored entities
 * (PurchaseEntity, SkuDetailsEntity) and the app's own Purchase2 and SkuDetails2 types. One shared
 * rule turns the int type codes stored in entities into ProductType. Stored SKU details carry the
 * app version, read from the injected DeviceInfo at mapping time.
 */
package app.data.mapping;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing3.SkuDetails2;

import device.DeviceInfo;

import java.util.Currency;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingMapper {
    private final DeviceInfo deviceManager;

    public BillingMapper(DeviceInfo deviceManager) {
        Intrinsics.checkNotNullParameter(deviceManager, "deviceManager");
        this.deviceManager = deviceManager;
    }

    /**
     * Only code 2 maps to INAPP; every other value, including 0 or an unknown code, maps to
     * SUBSCRIPTION.
     */
    private final ProductType toProductType(int i) {
        return i == 2 ? ProductType.INAPP : ProductType.SUBSCRIPTION;
    }

    public final Purchase2 toPurchase(PurchaseEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String purchaseId = entity.getPurchaseId();
        long time = entity.getTime();
        String token = entity.getToken();
        String orderId = entity.getOrderId();
        ProductType productType = toProductType(entity.getType());
        return new Purchase2(productType, purchaseId, time, orderId, token);
    }

    public final PurchaseEntity toPurchaseEntity(Purchase purchase, int i) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        List<String> products = purchase.getSkus();
        Intrinsics.checkNotNullExpressionValue(products, "purchase.products");
        // Only the first product id is kept; CollectionsKt.first throws NoSuchElementException if
        // the purchase has no products.
        String productId = (String) CollectionsKt.first(products);
        String orderId = purchase.getOrderId();
        String purchaseToken = purchase.getPurchaseToken();
        long purchaseTime = purchase.getPurchaseTime();
        // These checks run after all getters have been read, and throw if the first product, the
        // order id or the token is null.
        Intrinsics.checkNotNullExpressionValue(productId, "first()");
        Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchaseToken");
        return new PurchaseEntity(productId, orderId, purchaseToken, purchaseTime, i);
    }

    public final SkuDetails2 toSkuDetails(SkuDetailsEntity skuDetailsEntity) {
        Intrinsics.checkNotNullParameter(skuDetailsEntity, "skuDetailsEntity");
        String skuId = skuDetailsEntity.getSkuId();
        // Micros are divided by one million, e.g. 4990000 becomes 4.99; the double may carry
        // binary rounding error.
        double amount = skuDetailsEntity.getAmountMicros() / 1.0E6d;
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency code.
        Currency currency = Currency.getInstance(skuDetailsEntity.getCurrencyCode());
        Intrinsics.checkNotNullExpressionValue(currency, "getInstance(skuDetailsEntity.currencyCode)");
        ProductType type = toProductType(skuDetailsEntity.getType());
        return new SkuDetails2(skuId, amount, currency, type);
    }

    public final SkuDetailsEntity toSkuDetailsEntity(SkuDetails skuDetails, int i) {
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        String sku = skuDetails.getSku();
        Intrinsics.checkNotNullExpressionValue(sku, "skuDetails.sku");
        long priceAmountMicros = skuDetails.getPriceAmountMicros();
        String priceCurrencyCode = skuDetails.getPriceCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, "skuDetails.priceCurrencyCode");
        // The version is read at this point, so the entity records the app version at the time the
        // details were mapped.
        String appVersion = this.deviceManager.getAppVersion();
        return new SkuDetailsEntity(sku, priceAmountMicros, priceCurrencyCode, i, appVersion);
    }
}
