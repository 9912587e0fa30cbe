/*
 * Each tile background is an int drawable resource id; the private constructor keeps the holder
 * from being instantiated.
 */
package design;

import com.jalvivo.bettermen.R;

/**
 * The purchase tiles' default backgrounds.
 */
public final class Drawables {
    public static final int firstLabelBackground = R.drawable.bg_tile_first_label;
    public static final int labelBackground = R.drawable.bg_tile_label;
    public static final int containerBackground = R.drawable.bg_tile;
    /**
     * The second and third tiles each have their own container drawable.
     */
    public static final int secondContainerBackground = R.drawable.bg_tile_second;
    public static final int thirdContainerBackground = R.drawable.bg_tile_third;

    private Drawables() {
    }
}
