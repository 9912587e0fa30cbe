/*
 * Resolves a purchase id to its billing product type by scanning the product catalog in order. The
 * first product with a matching id decides the result: lifetime products map to INAPP, and
 * subscription or plan products map to SUBSCRIPTION.
 */
package app.mapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.billing3.Product;
import app.billing3.ProductType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ProductPurchaseTypeMapper implements PurchaseTypeMapper {
    @Override
    public ProductType mapType(String purchaseId) {
        ProductType productType;
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        Iterator<Product> iterator = Product.catalog.getAll().iterator();
        while (iterator.hasNext()) {
            Product product = iterator.next();
            if (Intrinsics.areEqual(product.getId(), purchaseId)) {
                if (product instanceof Product.LifetimeProduct) {
                    productType = ProductType.INAPP;
                } else if (product instanceof Product.SubscriptionProduct ||
                        product instanceof Product.PlanProduct) {
                    productType = ProductType.SUBSCRIPTION;
                } else {
                    // Thrown for a matching product of any other subtype.
                    throw new NoWhenBranchMatchedException();
                }
                return productType;
            }
        }
        // Thrown when no catalog product has the given id.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
