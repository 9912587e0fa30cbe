/*
 * Ignores each purchase it receives and returns Unit; its single shared instance is the item
 * callback for the purchase-updates subscription in InfoActivity.onStart, while PurchaseHandler is
 * passed into the stream itself.
 */
package com.jalvivo.bettermen.presentation.view.info;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpPurchaseHandler extends Lambda<Unit> implements Function1<Purchase, Unit> {
    public static final NoOpPurchaseHandler INSTANCE = new NoOpPurchaseHandler();

    NoOpPurchaseHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Purchase purchase) {
        return Unit.INSTANCE;
    }
}
