/*
 * Holds the font resource id used as the default font.
 */
package design;

import com.jalvivo.bettermen.R;

public final class Fonts {
    public static final int defaultFont = R.font.button_font;

    private Fonts() {
    }
}
