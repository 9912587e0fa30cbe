/*
 * Holds the purchase tiles layout resource id, view_purchase_tiles.
 */
package design;

import com.jalvivo.bettermen.R;

public final class Layouts {
    public static final int purchaseTiles = R.layout.view_purchase_tiles;

    private Layouts() {
    }
}
