/*
 * A shared, stateless Kotlin one-argument function that takes a Purchase, does nothing and returns
 * Unit; the fragment uses it as the success handler of its purchase-update subscription.
 */
package app.subscription;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyPurchaseConsumer extends Lambda<Unit> implements Function1<Purchase, Unit> {

    public static final EmptyPurchaseConsumer INSTANCE = new EmptyPurchaseConsumer();

    EmptyPurchaseConsumer() {
        super(1);
    }

    public final void consume(Purchase it) {
    }

    @Override
    public Unit invoke(Purchase purchase) {
        consume(purchase);
        return Unit.INSTANCE;
    }
}
