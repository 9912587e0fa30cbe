/*
 * Builds a fallback list of SKU details from the product catalog, with one entry per product
 * carrying its id, price and currency, each marked as a subscription.
 */
package com.jalvivo.bettermen.data.billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.billing3.Product;
import app.billing3.ProductType;
import app.billing3.SkuDetails2;

public final class SkuItemsFactory {
  public SkuItemsFactory() {
  }

  public final List<SkuDetails2> createDefaultSkuDetails() {
    Iterable items = Product.catalog.getAll();
    // collectionSizeOrDefault gives the catalog's size when it is a Collection, otherwise 10, so
    // the list starts at the right capacity.
    Collection skuDetails = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
    Iterator iterator = items.iterator();

    while(iterator.hasNext()) {
      Product p = (Product)iterator.next();
      skuDetails.add(new SkuDetails2(p.getId(), p.getPrice(), p.getCurrency(), ProductType.SUBSCRIPTION));
    }

    return (List)skuDetails;
  }
}
