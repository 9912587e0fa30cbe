/*
 * Builds users that differ only in their Facebook and e-mail entities and checks the Outcome
 * singleton that toType returns for each combination.
 */
package app.mapping;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.entity.EmailUserEntity;
import app.entity.FacebookUserEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.model.state.Outcome;
import org.junit.Test;

/** A user's login type: Facebook wins over e-mail; neither gives null. */
public class TypeMappingKtTest {
    /**
     * Every other User field is filled with zeros, nulls and false, so only the two login entities
     * change between cases.
     */
    private static User user(FacebookUserEntity facebook, EmailUserEntity email) {
        UserPropertiesEntity properties = new UserPropertiesEntity(0, 0, 0, 0, 0, 0, null, null, null, false, false, 0, null, null);
        return new User(null, properties, null, null, null, facebook, email);
    }

    @Test public void facebookFirstThenEmail() {
        FacebookUserEntity facebook = new FacebookUserEntity("id", "A", "B", null, "a@b.c");
        EmailUserEntity email = new EmailUserEntity(1, "A", "B", "a@b.c");
        // assertSame checks identity with the singletons: a Facebook entity gives Success even
        // when an e-mail entity is also present, and an e-mail entity alone gives Failure.
        assertSame(Outcome.Success.INSTANCE, TypeMappingKt.toType(user(facebook, email)));
        assertSame(Outcome.Failure.INSTANCE, TypeMappingKt.toType(user(null, email)));
        assertNull(TypeMappingKt.toType(user(null, null)));
    }
}
