/*
 * A Kotlin one-argument function that takes a billing Purchase, ignores it and returns Unit; its
 * shared INSTANCE is the fragment's final item consumer for the billing updates stream, while
 * purchases reach the presenter through the callback given to observeUpdates.
 */
package app.subscription2;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpPurchaseHandler extends Lambda implements Function1 {
    public static final NoOpPurchaseHandler INSTANCE = new NoOpPurchaseHandler();

    NoOpPurchaseHandler() {
        super(1);
    }

    public final void invoke(Purchase purchase) {}

    @Override
    public Object invoke(Object o) {
        invoke((Purchase) o);
        return Unit.INSTANCE;
    }
}
