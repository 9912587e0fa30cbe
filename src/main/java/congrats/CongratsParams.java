package congrats;

import app.upsell.UpsellItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import viewmodel.SubscriptionViewModel;

/**
 * The name the info screen gives its SubscriptionViewModel: the plan bought with its price.
 * build() gives that plan's product id for the congrats screen.
 */
public final class CongratsParams extends SubscriptionViewModel {

    public CongratsParams(String subscriptionId, String price, List<UpsellItem> items) {
        setSubscriptionId(subscriptionId);
        setPrice(price);
        if (items != null) {
            setItems(items);
        }
    }

    /**
     * Each set bit of mask leaves the matching argument at its default (1 id, 2 price, 4 items).
     */
    public CongratsParams(String subscriptionId, String price, List<UpsellItem> items, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : subscriptionId, (mask & 2) != 0 ? null : price, (mask & 4) != 0 ? null : items);
    }

    public final String build() {
        return getSubscriptionId();
    }
}
