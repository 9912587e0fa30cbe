package app.subscription2;

import app.upsell.UpsellItem;
import app.upsell.UpsellPerk;

import java.util.List;

/**
 * View that shows what features does user have and allows purchasing subscriptions
 */
public interface SubscriptionUpsellView {

    void close();

    /**
     * Calls the billing service to buy subscription of the specified [subscriptionId].
     */
    void buySubscription(String subscriptionId);

    void onPurchaseSuccess();

    void showUpsellItems(List<UpsellItem> upsellItems);

    void showPerks(List<UpsellPerk> perks);
}
