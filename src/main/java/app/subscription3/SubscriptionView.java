/*
 * Callbacks SubscriptionPresenter uses to show items, plan perks, the chosen plan id and purchase
 * success.
 */
package app.subscription3;

import app.upsell.UpsellItem;
import app.upsell.UpsellPerk;

import java.util.List;

public interface SubscriptionView {
    void showItems(List<UpsellItem> items);

    void showPlans(List<UpsellPerk> perks);

    void showMessage(String planId);

    void showPurchaseSuccess();
}
