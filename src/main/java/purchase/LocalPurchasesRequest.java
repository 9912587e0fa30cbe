/*
 * Immutable pair that LocalPurchasesUseCase reads: the product supplies the id and currency, and
 * the event is passed through to the analytics purchase call. The constructor rejects a null
 * product or event at once.
 */
package purchase;

import analytics2.AnalyticsEvent;
import app.billing3.Product;

import kotlin.jvm.internal.Intrinsics;

/**
 * The product just bought and the confirmation event its purchase values travel with.
 */
public final class LocalPurchasesRequest {
    private final Product product;
    private final AnalyticsEvent event;

    public LocalPurchasesRequest(Product product, AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(event, "event");
        this.product = product;
        this.event = event;
    }

    public final Product getProduct() {
        return this.product;
    }

    public final AnalyticsEvent getEvent() {
        return this.event;
    }
}
