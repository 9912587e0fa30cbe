/*
 * Callback for payment outcomes: one success method per kind, in-app product or subscription, plus
 * onError for failures.
 */
package payment;

import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

public interface PaymentCallback {
    void onError(Throwable throwable);

    void onProductSucceeded(InAppProductResponse inAppProductResponse);

    void onSubscriptionSucceeded(SubscriptionResponse subscriptionResponse);
}
