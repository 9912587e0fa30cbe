/*
 * Holds one integer identifier constant, exposed under the name divider.
 */
package app.ids;

public final class DividerIds {
    public static final int divider = 2131230905;
}
