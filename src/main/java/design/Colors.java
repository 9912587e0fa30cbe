/*
 * Color resource ids: two app colors for the active and inactive divider, and the platform black
 * for tile text.
 */
package design;

import com.jalvivo.bettermen.R;

public final class Colors {
    public static final int activeDivider = R.color.screens14_divider_active;
    public static final int inactiveDivider = R.color.screens14_tile_third;
    public static final int tileText = android.R.color.black;

    private Colors() {
    }
}
