/*
 * Supplies the current time in milliseconds and in whole seconds.
 */
package app.ui.util;

public interface Clock {
    long nowMillis();

    long nowSeconds();
}
