/*
 * Callbacks the presenter uses to drive the subscription screen: buying, loading state,
 * congratulation and prices.
 */
package subscription;

public interface SubscriptionView {
   void onSubscriptionSelected(String subscriptionId);

   void setLoading(boolean isLoading);

   void showCongrats(String subscriptionId);

   void showPrices(String oldPrice, String newPrice);
}
