/*
 * Holds four integer identifier constants named first, second, third and fourth.
 */
package app.ids;

public final class LayoutIds {
    public static final int first = 2131558462;
    public static final int second = 2131558463;
    public static final int third = 2131558464;
    public static final int fourth = 2131558465;
}
