/*
 * Supplies an IOException whose message always ends with the status code.
 */
package app.request;

import java.io.IOException;

/** IOException indicating that an Http request failed, carrying its status code. */
public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1;
    private final int statusCode;

    public HttpStatusException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(String message, int statusCode, Throwable e) {
        // For the message "Http request failed" and 404, the text becomes "Http request failed,
        // status code: 404".
        super(message + ", status code: " + statusCode, e);
        this.statusCode = statusCode;
    }
}
