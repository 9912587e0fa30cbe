/*
 * Callbacks through which the subscription presenter shows prices, starts a purchase for a SKU id,
 * finishes the flow or closes it.
 */
package app.subscription;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionView {

    void showPrices(@NonNull String oldPrice,
                    @NonNull String newPrice);

    void showPurchaseSuccess();

    void closeFlow();

    void buySubscription(@NotNull String skuId);
}
