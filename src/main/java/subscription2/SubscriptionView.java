/*
 * Callbacks the presenter uses to update the sale screen, navigate away, or close it.
 */
package subscription2;

public interface SubscriptionView {
    void finishScreen();
    void showSkuPrices(String premiumPrice, String basicPrice);
    void showPlanDetails(String planId);
    void showPurchaseResult(int selectedPlan, String planId);
    void navigateToMain();
}
