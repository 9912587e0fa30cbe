/*
 * Callbacks the presenter uses to show prices, plan selection and purchase success.
 */
package app.expiredsubscription;

public interface ExpiredSubscriptionView {
    void showSubscriptionSuccess(String productId);
    void showSkuPrices(String primarySkuPrice, String secondarySkuPrice, String tertiarySkuPrice);
    void showPrimaryPlan(String productId);
    void showPlanSelected(String productId);
}
