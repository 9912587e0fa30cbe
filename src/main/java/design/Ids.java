/*
 * Each of the three tiles has title, price and notice text views, a container and a divider, and
 * there is one shared label view. The private constructor keeps the holder from being
 * instantiated.
 */
package design;

import com.jalvivo.bettermen.R;

/**
 * The view ids of the purchase tiles layout, each the R.id of the same name.
 */
public final class Ids {
    /**
     * The text view ids follow one pattern: tv, then First, Second or Third, then Title, Price or
     * Notice.
     */
    public static final int tvFirstTitle = R.id.tvFirstTitle;
    public static final int tvFirstPrice = R.id.tvFirstPrice;
    public static final int tvFirstNotice = R.id.tvFirstNotice;
    public static final int tvSecondTitle = R.id.tvSecondTitle;
    public static final int tvSecondPrice = R.id.tvSecondPrice;
    public static final int tvSecondNotice = R.id.tvSecondNotice;
    public static final int tvThirdTitle = R.id.tvThirdTitle;
    public static final int tvThirdPrice = R.id.tvThirdPrice;
    public static final int tvThirdNotice = R.id.tvThirdNotice;
    /**
     * There is a single label id, not one for each tile.
     */
    public static final int tvLabel = R.id.tvLabel;
    public static final int containerFirst = R.id.containerFirst;
    public static final int containerSecond = R.id.containerSecond;
    public static final int containerThird = R.id.containerThird;
    public static final int dividerFirst = R.id.dividerFirst;
    public static final int dividerSecond = R.id.dividerSecond;
    public static final int dividerThird = R.id.dividerThird;

    private Ids() {
    }
}
