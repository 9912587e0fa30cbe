/*
 * Static checks on purchase states; each one throws when given a null argument.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStateKt {

    public static final boolean isActive(PurchaseState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        // True for every Purchased state except LimitedSubscription, so Pending, Failed and
        // Cancelled count as active; for example, Failed.INSTANCE gives true.
        return !(state instanceof PurchaseState.Initial) && !(state instanceof PurchaseState.Idle) && !(state instanceof PurchaseState.Purchased.LimitedSubscription);
    }

    public static final boolean isMainUpsell(PurchaseState.Purchased.LimitedSubscription subscription) {
        Intrinsics.checkNotNullParameter(subscription, "<this>");
        return subscription.getUpsellType() == Product.UpsellType.MAIN;
    }

    public static final boolean isPurchased(PurchaseState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        return state instanceof PurchaseState.Purchased;
    }


}
