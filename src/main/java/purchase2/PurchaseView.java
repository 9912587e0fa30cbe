/*
 * Lists the screen operations PurchasePresenter calls; showPlans takes each price string next to
 * its Product, in lifetime, monthly, six-month order.
 */
package purchase2;

import app.billing3.Product;

public interface PurchaseView {
    void closeScreen();

    void openCongrats();

    void setLoading(boolean isLoading);

    void showLifetimePlan();

    void showMonthlyPlan();

    void showPlans(String priceLifetime, Product lifetimeProduct, String priceMonthly, Product monthlyProduct, String priceSixMonth, Product sixMonthProduct);
}
