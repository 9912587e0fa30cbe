package errors;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the list an HTTP 422 answer carries: the field that failed and why.
 */
public final class ValidationError {
    @SerializedName("field")
    private final String field;
    @SerializedName("message")
    private final String message;

    public ValidationError(String field, String message) {
        this.field = field;
        this.message = message;
    }

    public final String getField() {
        return field;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ValidationError(field=" + field + ", message=" + message + ")";
    }
}
