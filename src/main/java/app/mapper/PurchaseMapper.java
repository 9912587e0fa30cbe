package app.mapper;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing3.ProductType;
import app.billing3.Purchase2;
import mm.m_2;
import wm.Intrinsics;

public final class PurchaseMapper {
    private final PurchaseTypeMapper purchaseTypeMapper;

    public PurchaseMapper(PurchaseTypeMapper purchaseTypeMapper) {
        Intrinsics.g(purchaseTypeMapper, "purchaseTypeMapper");
        this.purchaseTypeMapper = purchaseTypeMapper;
    }

    /**
     * Builds a Purchase2 from a billing Purchase. With ProductPurchaseTypeMapper, a product id
     * that is not in the catalog throws NoSuchElementException.
     */
    public final Purchase2 mapPurchase(Purchase purchase) {
        Intrinsics.g(purchase, "purchase");
        PurchaseTypeMapper purchaseTypeMapper = this.purchaseTypeMapper;
        List<String> products = purchase.c();
        Intrinsics.f(products, "purchase.products");
        Object firstProduct = m_2.F(products);
        Intrinsics.f(firstProduct, "purchase.products.first()");
        ProductType mapType = purchaseTypeMapper.mapType((String) firstProduct);
        List<String> products2 = purchase.c();
        Intrinsics.f(products2, "purchase.products");
        // The id stored here comes from the same lookup as the one given to mapType at 221, so the
        // stored type and id always match.
        Object firstProduct2 = m_2.F(products2);
        Intrinsics.f(firstProduct2, "purchase.products.first()");
        String str = (String) firstProduct2;
        long purchaseTime = purchase.d();
        String orderId = purchase.a();
        Intrinsics.f(orderId, "purchase.orderId");
        String purchaseToken = purchase.e();
        Intrinsics.f(purchaseToken, "purchase.purchaseToken");
        return new Purchase2(mapType, str, purchaseTime, orderId, purchaseToken);
    }
}
