/*
 * Drives WorkoutProgressMapperImpl.mapProgress with a user built from a server subscription entity
 * and a gift entity, a list of local purchases and a boolean flag, and checks which PurchaseState
 * comes out. Together the cases show the order the mapper keeps: an active server subscription
 * gives Restored, a local purchase counts even when the user has no subscription entity, and a
 * lifetime purchase outranks an expired server subscription. A gift with a count of 3 gives
 * Referral while 2 stays Idle.
 */
package mapper;

import static org.junit.Assert.assertEquals;

import app.billing3.Product;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing3.PurchaseState;
import app.entity.GiftSubscriptionEntity;
import app.entity.SubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class WorkoutProgressMapperImplTest {
    private final WorkoutProgressMapperImpl mapper = new WorkoutProgressMapperImpl();
    private final List<Purchase2> none = Collections.emptyList();

    /**
     * Only the subscription and gift entities vary between tests; the properties are fixed and the
     * other User constructor slots are null.
     */
    private static User user(SubscriptionEntity subscription, GiftSubscriptionEntity gift) {
        UserPropertiesEntity properties = new UserPropertiesEntity(1, 80, 180, 75, 80, 0, null, null, null, true, false, 0, null, null);
        return new User(null, properties, null, subscription, gift, null, null);
    }

    /**
     * Wraps one Purchase2 with the product's id and the given type; the remaining values are the
     * same fixed ones in every test.
     */
    private static List<Purchase2> bought(Product product, ProductType type) {
        return Collections.singletonList(new Purchase2(type, product.getId(), 1L, "order", "token"));
    }

    @Test
    public void serverActiveIsPurchased() {
        assertEquals(PurchaseState.Purchased.Restored.INSTANCE, mapper.mapProgress(user(new SubscriptionEntity(true, true, null), null), none, false));
    }

    @Test
    public void localPurchaseCountsBeforeTheServerKnowsIt() {
        List<Purchase2> purchases = bought(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE, ProductType.SUBSCRIPTION);
        assertEquals(new PurchaseState.Purchased.SubscriptionPurchase(purchases.get(0)), mapper.mapProgress(user(null, null), purchases, false));
    }

    @Test
    public void lifetimeWinsOverAnExpiredServerSubscription() {
        List<Purchase2> purchases = bought(Product.LifetimeProduct.MenLifetime.INSTANCE, ProductType.INAPP);
        // The server entity here has its second value false, yet the local INAPP purchase of the
        // lifetime product still yields ProductPurchase for that purchase.
        assertEquals(new PurchaseState.Purchased.ProductPurchase(purchases.get(0)), mapper.mapProgress(user(new SubscriptionEntity(true, false, null), null), purchases, false));
    }

    @Test
    public void giftNeedsThreeInvitations() {
        // The first gift value decides the result: 3 gives Referral, 2 with everything else equal
        // falls back to Idle.
        assertEquals(PurchaseState.Purchased.Referral.INSTANCE, mapper.mapProgress(user(null, new GiftSubscriptionEntity(3, true, null)), none, false));
        assertEquals(PurchaseState.Idle.INSTANCE, mapper.mapProgress(user(null, new GiftSubscriptionEntity(2, true, null)), none, false));
    }

    @Test
    public void expiredSubscriptionIsInitial() {
        // Unlike the lifetime case above, there is no local purchase and the third value is set to
        // 1L, and the result is Initial rather than Idle.
        assertEquals(PurchaseState.Initial.INSTANCE, mapper.mapProgress(user(new SubscriptionEntity(true, false, 1L), null), none, false));
    }

    @Test
    public void skippedDemoWithoutPurchaseIsInitial() {
        // With no entities and no purchases, passing true as the third argument gives Initial
        // instead of Idle.
        assertEquals(PurchaseState.Initial.INSTANCE, mapper.mapProgress(user(null, null), none, true));
    }
}
