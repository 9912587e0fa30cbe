/*
 * Validation contract for strings, in which isValidPassword defaults to plain isValid.
 */
package validation;

public interface StringChecker {

    boolean isValid(String value);

    default boolean isValidPassword(String value) {
        return isValid(value);
    }
}
