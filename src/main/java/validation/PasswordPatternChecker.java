/*
 * StringChecker that accepts a value only when it matches the password pattern as a whole.
 */
package validation;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordPatternChecker implements StringChecker {

    /**
     * Accepts 6 to 24 characters with no whitespace, drawn only from digits, ASCII letters and the
     * listed symbols; "abc12" fails on length and "abc 123" fails on the space.
     */
    private final Pattern pattern = Pattern.compile("(?=^.{6,24}$)(?!.*\\s)[0-9a-zA-Z*#@$\\-+?_&=!%{}/'.]*$");

    @Override
    public boolean isValid(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return pattern.matcher(value).matches();
    }
}
