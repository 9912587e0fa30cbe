package mapper;

import app.billing3.Product;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing3.PurchaseState;
import app.entity.GiftSubscriptionEntity;
import app.entity.SubscriptionEntity;
import app.entity.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The subscription-state rule. A store purchase wins (lifetime first, then a subscription, then a
 * plan); then the server's subscription status; then the gift for inviting three or more friends.
 * With none of these the user is expired (Initial) when the server knows a past subscription or
 * the demo was skipped, and otherwise Idle.
 */
public final class WorkoutProgressMapperImpl implements WorkoutProgressMapper {

    // Invitations needed for the free gift subscription.
    private static final int GIFT_INVITATIONS = 3;

    @Override
    public PurchaseState mapProgress(User user, List<Purchase2> purchases, boolean skippedDemo) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        Purchase2 subscription = null;
        Product.PlanProduct plan = null;
        for (Purchase2 purchase : purchases) {
            Product product = findProduct(purchase.getId());
            if (product instanceof Product.LifetimeProduct || (product == null && purchase.getType() == ProductType.INAPP)) {
                return new PurchaseState.Purchased.ProductPurchase(purchase);
            }
            if (product instanceof Product.PlanProduct) {
                plan = plan != null ? plan : (Product.PlanProduct) product;
            } else if (subscription == null && purchase.getType() == ProductType.SUBSCRIPTION) {
                subscription = purchase;
            }
        }
        if (subscription != null) {
            return new PurchaseState.Purchased.SubscriptionPurchase(subscription);
        }
        if (plan != null) {
            return new PurchaseState.Purchased.LimitedSubscription(plan.getUpsellType(), plan.getPlanPeriod());
        }
        SubscriptionEntity serverSubscription = user.getSubscription();
        if (serverSubscription != null && serverSubscription.isActive()) {
            return PurchaseState.Purchased.Restored.INSTANCE;
        }
        GiftSubscriptionEntity gift = user.getGiftSubscription();
        if (gift != null && gift.isActive() && gift.getInvitedCount() >= GIFT_INVITATIONS) {
            return PurchaseState.Purchased.Referral.INSTANCE;
        }
        if ((serverSubscription != null && serverSubscription.getWasSubscribed()) || skippedDemo) {
            return PurchaseState.Initial.INSTANCE;
        }
        return PurchaseState.Idle.INSTANCE;
    }

    /**
     * The catalogue product with this id, or null for an id the catalogue does not know. Shared
     * ids resolve as Product.Catalog.findById does.
     */
    private static Product findProduct(String id) {
        for (Product product : Product.catalog.getId()) {
            if (Intrinsics.areEqual(product.getId(), id)) {
                return product;
            }
        }
        return null;
    }
}
