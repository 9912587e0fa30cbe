/*
 * Converts a Play Billing Purchase into the app's Purchase2. Only the first SKU of the purchase is
 * used: it sets both the product id and the product type, which the injected PurchaseTypeMapper
 * resolves. The purchase time, order id and token are copied as they are.
 */
package app.mapper;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing3.ProductType;
import app.billing3.Purchase2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseMapper {
    private final PurchaseTypeMapper purchaseTypeMapper;

    public PurchaseMapper(PurchaseTypeMapper purchaseTypeMapper) {
        Intrinsics.checkNotNullParameter(purchaseTypeMapper, "purchaseTypeMapper");
        this.purchaseTypeMapper = purchaseTypeMapper;
    }

    /**
     * Alias that delegates straight to mapPurchase.
     */
    public final Purchase2 map(Purchase purchase) {
        return mapPurchase(purchase);
    }

    public final Purchase2 mapPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        PurchaseTypeMapper purchaseTypeMapper = this.purchaseTypeMapper;
        List<String> products = purchase.getSkus();
        Intrinsics.checkNotNullExpressionValue(products, "purchase.products");
        // first throws NoSuchElementException when the purchase has no SKUs; any SKUs after the
        // first are ignored.
        Object firstProduct = CollectionsKt.first(products);
        Intrinsics.checkNotNullExpressionValue(firstProduct, "purchase.products.first()");
        // Fails in the same way the type mapper does; the catalog-based implementation throws for
        // ids it does not know.
        ProductType mapType = purchaseTypeMapper.mapType((String) firstProduct);
        List<String> products2 = purchase.getSkus();
        Intrinsics.checkNotNullExpressionValue(products2, "purchase.products");
        Object firstProduct2 = CollectionsKt.first(products2);
        Intrinsics.checkNotNullExpressionValue(firstProduct2, "purchase.products.first()");
        String str = (String) firstProduct2;
        long purchaseTime = purchase.getPurchaseTime();
        String orderId = purchase.getOrderId();
        // A null order id or token fails these checks with NullPointerException instead of
        // producing a Purchase2.
        Intrinsics.checkNotNullExpressionValue(orderId, "purchase.orderId");
        String purchaseToken = purchase.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
        return new Purchase2(mapType, str, purchaseTime, orderId, purchaseToken);
    }
}
