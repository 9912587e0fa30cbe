/*
 * Bridges a one-argument function call to PurchaseSyncUseCase.handleSubscriptionResponse for each
 * SubscriptionResponse emitted by the subscription sync request.
 */
package app.billing5;

import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SubscriptionConsumer extends Lambda implements Function1 {
    final PurchaseSyncUseCase useCase;

    SubscriptionConsumer(PurchaseSyncUseCase purchaseSyncUseCase) {
        super(1);
        this.useCase = purchaseSyncUseCase;
    }

    @Override
    public Object invoke(Object subscriptionResponse) {
        invoke((SubscriptionResponse) subscriptionResponse);
        return Unit.INSTANCE;
    }

    public final void invoke(SubscriptionResponse it) {
        // No null check here; handleSubscriptionResponse ignores a null response itself.
        this.useCase.handleSubscriptionResponse(it);
    }
}
