/*
 * StringChecker that rejects a null value with an exception and otherwise returns
 * ValidationUtils.isValid.
 */
package validation;

import util.ValidationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultStringChecker implements StringChecker {

    @Override
    public boolean isValid(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return ValidationUtils.isValid(value);
    }
}
