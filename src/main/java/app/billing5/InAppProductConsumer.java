/*
 * Bridges a one-argument function call to PurchaseSyncUseCase, handing each InAppProductResponse
 * it receives to handleInAppProduct, which the sync stream's success callback relies on.
 */
package app.billing5;

import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InAppProductConsumer extends Lambda implements Function1 {
    final PurchaseSyncUseCase useCase;

    InAppProductConsumer(PurchaseSyncUseCase purchaseSyncUseCase) {
        super(1);
        this.useCase = purchaseSyncUseCase;
    }

    @Override
    public Object invoke(Object inAppProductResponse) {
        invoke((InAppProductResponse) inAppProductResponse);
        return Unit.INSTANCE;
    }

    public final void invoke(InAppProductResponse it) {
        PurchaseSyncUseCase purchaseSyncUseCase = this.useCase;
        // A null response fails here with an exception, so handleInAppProduct never sees null.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        purchaseSyncUseCase.handleInAppProduct(it);
    }
}
