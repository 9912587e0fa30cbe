/*
 * Checks PasswordPatternChecker through the StringChecker interface at both ends of its length
 * range and against characters inside and outside the allowed set.
 */
package validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The password rule that registration and password changes rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class PasswordPatternCheckerTest {
    private final StringChecker checker = new PasswordPatternChecker();

    @Test public void acceptsSixToTwentyFourAllowedCharacters() {
        assertTrue(checker.isValid("abc123"));
        // Letters together with the 17 symbols * # @ $ - + ? _ & = ! % { } / ' . make a
        // 21-character password, and all of them are accepted.
        assertTrue(checker.isValid("Pass*#@$-+?_&=!%{}/'."));
        // 24 letters is the longest accepted length, and the 6 characters of abc123 above are the
        // shortest.
        assertTrue(checker.isValid("abcdefghijklmnopqrstuvwx"));
    }

    @Test public void rejectsShortLongSpacedOrOtherSymbols() {
        // Five characters here and 25 below each fall one step outside the range; the space and
        // the caret fail as characters outside the allowed set.
        assertFalse(checker.isValid("abc12"));
        assertFalse(checker.isValid("abcdefghijklmnopqrstuvwxy"));
        assertFalse(checker.isValid("abc 123"));
        assertFalse(checker.isValid("abc123^"));
    }
}
