/*
 * A checked exception that exists only as the shared INSTANCE, because the constructor is private.
 */
package app.auth;

public final class PrebuiltException extends Exception {
    public static final PrebuiltException INSTANCE = new PrebuiltException();

    private PrebuiltException() {}
}
