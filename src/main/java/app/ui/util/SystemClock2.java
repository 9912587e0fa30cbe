/*
 * Clock read from System.currentTimeMillis; nowSeconds truncates the millis by integer division by
 * 1000.
 */
package app.ui.util;

public final class SystemClock2 implements Clock {
    @Override
    public long nowMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
