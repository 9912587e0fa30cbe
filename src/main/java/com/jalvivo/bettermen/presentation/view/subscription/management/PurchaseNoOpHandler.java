/*
 * Supplies one shared single-argument function that casts its argument to a Purchase, does nothing
 * with it and returns Unit; the activity subscribes it as the success consumer of the
 * purchase-update stream.
 */
package com.jalvivo.bettermen.presentation.view.subscription.management;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Ignores emitted purchases; they are handled by the purchase update callbacks.
final class PurchaseNoOpHandler extends Lambda implements Function1 {

	public static final PurchaseNoOpHandler INSTANCE = new PurchaseNoOpHandler();

	PurchaseNoOpHandler() {
		super(1);
	}

	public final void invoke(Purchase purchase) {
	}

	@Override
	public Object invoke(Object value) {
		this.invoke((Purchase) value);
		return Unit.INSTANCE;
	}
}
