/*
 * Holds two integer identifier constants, named first and second.
 */
package app.ids;

public final class TextStyleIds {
    public static final int first = 2132018380;
    public static final int second = 2132018381;
}
