/*
 * A Function1 that ignores the Purchase it receives and returns Unit. It is the subscribe handler
 * for purchase updates, whose real handling happens in the callbacks.
 */
package com.jalvivo.bettermen.presentation.view.subscription.expired;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NoOpPurchaseHandler implements Function1<Purchase, Unit> {

    static final NoOpPurchaseHandler INSTANCE = new NoOpPurchaseHandler();

    private NoOpPurchaseHandler() {
    }

    @Override
    public Unit invoke(Purchase purchase) {
        // no-op
        return Unit.INSTANCE;
    }
}
