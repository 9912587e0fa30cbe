package validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-mail check of registration and sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class DefaultStringCheckerTest {
    @Test public void acceptsAnAddressOnly() {
        StringChecker checker = new DefaultStringChecker();
        assertTrue(checker.isValid("someone@example.com"));
        assertFalse(checker.isValid("someone@"));
        assertFalse(checker.isValid(""));
    }
}
