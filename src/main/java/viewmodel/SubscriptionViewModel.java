package viewmodel;

import app.upsell.UpsellItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The paywalls' choice: the plan (product id) the user picked with its price, and the plans the
 * screen lists. The paywalls name the same plan subscriptionId, productId, planId, skuId or
 * selectedSku, and the listed plans items or upsellItems; all of them read the same fields.
 */
public class SubscriptionViewModel {
    private String subscriptionId;
    private String price;
    private List<UpsellItem> items = CollectionsKt.emptyList();

    public final String getSubscriptionId() {
        return this.subscriptionId;
    }

    public final void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final List<UpsellItem> getItems() {
        return this.items;
    }

    public final void setItems(List<UpsellItem> items) {
        this.items = items;
    }

    /**
     * True once a plan has been picked.
     */
    public final boolean isSelected() {
        return this.subscriptionId != null;
    }

    public final String getProductId() {
        return getSubscriptionId();
    }

    public final void setProductId(String productId) {
        setSubscriptionId(productId);
    }

    public final String getPlanId() {
        return getSubscriptionId();
    }

    public final void setPlanId(String planId) {
        setSubscriptionId(planId);
    }

    public final String getSkuId() {
        return getSubscriptionId();
    }

    public final String getSelectedSku() {
        return getSubscriptionId();
    }

    public final void setSelectedSku(String sku) {
        setSubscriptionId(sku);
    }

    public final void setPlanPrice(String price) {
        setPrice(price);
    }

    public final void setSelectedPrice(String price) {
        setPrice(price);
    }

    public final List<UpsellItem> getUpsellItems() {
        return getItems();
    }

    public final void setUpsellItems(List<UpsellItem> items) {
        setItems(items);
    }
}
