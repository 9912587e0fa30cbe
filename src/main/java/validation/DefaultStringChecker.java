package validation;

import util.ValidationUtils;

import wm.Intrinsics;

/**
 * StringChecker that defers entirely to ValidationUtils.isValid.
 */
public final class DefaultStringChecker implements StringChecker {

    @Override
    public boolean isValid(final String value) {
        Intrinsics.g(value, "value");
        return ValidationUtils.isValid(value);
    }
}
