/*
 * Screen contract the presenter drives: price, chosen period and purchase success.
 */
package app.paywall;

import app.billing3.Product;

public interface SubscriptionView {

    public void showPrice(String price);

    public void showSelectedPeriod(Product selectedPeriod);

    public void onPurchaseSuccess();
}
