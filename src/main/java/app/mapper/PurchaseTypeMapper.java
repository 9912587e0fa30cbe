/*
 * Contract for resolving a product id to its billing product type.
 */
package app.mapper;

import app.billing3.ProductType;

public interface PurchaseTypeMapper {
    ProductType mapType(String productId);
}
