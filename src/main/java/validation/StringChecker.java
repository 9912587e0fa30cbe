package validation;

/**
 * A single yes/no check on a non-null string.
 */
public interface StringChecker {

    boolean isValid(String value);
}
