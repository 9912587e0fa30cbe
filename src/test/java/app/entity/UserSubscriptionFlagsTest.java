/*
 * Builds users with the same properties but different subscription records and checks the paid and
 * subscribed flags read back through getUserProperties.
 */
package app.entity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Paid and subscribed come from the server's subscription status that the user carries. */
public class UserSubscriptionFlagsTest {
    private static UserPropertiesEntity properties() {
        return new UserPropertiesEntity(1, 80, 180, 75, 80, 1, null, null, null, true, true, 0, null, null);
    }

    @Test public void anExpiredSubscriptionIsSubscribedButNotPaid() {
        // The properties are identical in every case, so any change in the two flags comes from
        // the subscription passed to User.
        User expired = new User(null, properties(), null, new SubscriptionEntity(true, false, 1L), null, null, null);
        assertTrue(expired.getUserProperties().isSubscribed());
        assertFalse(expired.getUserProperties().isPaid());
        // A subscription whose second flag is true counts as paid, even with no third value.
        assertTrue(new User(null, properties(), null, new SubscriptionEntity(true, true, null), null, null, null).getUserProperties().isPaid());
    }

    @Test public void noKnownStatusIsNeitherPaidNorSubscribed() {
        // With no subscription at all, both flags read false.
        UserPropertiesEntity unknown = new User(null, properties(), null, null, null, null, null).getUserProperties();
        assertFalse(unknown.isPaid() || unknown.isSubscribed());
    }
}
