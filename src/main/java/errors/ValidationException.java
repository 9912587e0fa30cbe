/*
 * Checked exception carrying the first ValidationError that ErrorMapper parses from a 422
 * response; getError returns it, and it is never null.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationException extends Exception
{
    private final ValidationError error;

    public ValidationException(ValidationError error)
    {
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final ValidationError getError()
    {
        return this.error;
    }
}
