package errors;

import wm.k_2;

/**
 * Checked exception carrying the single validation error that ErrorMapper builds from a 422 body.
 */
public final class ValidationException extends Exception
{
    private final ValidationError error;

    public ValidationException(ValidationError error)
    {
        super();
        k_2.g(error, "error");
        this.error = error;
    }

    public final ValidationError getError()
    {
        return this.error;
    }
}
