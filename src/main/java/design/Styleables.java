/*
 * Mirrors the generated R.styleable entries as constants. purchaseTilesView is the attribute array
 * to pass to obtainStyledAttributes, and every other field is an index into the TypedArray that
 * call returns.
 */
package design;

import com.jalvivo.bettermen.R;

/**
 * The PurchaseTilesView styleable and its attribute indexes.
 */
public final class Styleables {
    /**
     * This is the same int[] object as R.styleable.PurchaseTilesView, not a copy, so writing to it
     * changes that array too.
     */
    public static final int[] purchaseTilesView = R.styleable.PurchaseTilesView;
    /**
     * Each index is valid only against a TypedArray obtained with purchaseTilesView; against
     * another array it would read a different attribute.
     */
    public static final int selectedItem = R.styleable.PurchaseTilesView_selectedItem;
    public static final int labelText = R.styleable.PurchaseTilesView_labelText;
    /**
     * Text attributes come in three sets, first, second and third, each with a title, price and
     * notice.
     */
    public static final int firstTitle = R.styleable.PurchaseTilesView_firstTitle;
    public static final int firstPrice = R.styleable.PurchaseTilesView_firstPrice;
    public static final int firstNotice = R.styleable.PurchaseTilesView_firstNotice;
    public static final int secondTitle = R.styleable.PurchaseTilesView_secondTitle;
    public static final int secondPrice = R.styleable.PurchaseTilesView_secondPrice;
    public static final int secondNotice = R.styleable.PurchaseTilesView_secondNotice;
    public static final int thirdTitle = R.styleable.PurchaseTilesView_thirdTitle;
    public static final int thirdPrice = R.styleable.PurchaseTilesView_thirdPrice;
    public static final int thirdNotice = R.styleable.PurchaseTilesView_thirdNotice;
    /**
     * The fonts and colors are shared by all three tiles, one for each kind of text.
     */
    public static final int titleFont = R.styleable.PurchaseTilesView_titleFont;
    public static final int priceFont = R.styleable.PurchaseTilesView_priceFont;
    public static final int noticeFont = R.styleable.PurchaseTilesView_noticeFont;
    public static final int titleColor = R.styleable.PurchaseTilesView_titleColor;
    public static final int priceColor = R.styleable.PurchaseTilesView_priceColor;
    public static final int noticeColor = R.styleable.PurchaseTilesView_noticeColor;
    /**
     * Dividers have an active color, an inactive color and a separate color for the first tile's
     * divider.
     */
    public static final int activeDividerColor = R.styleable.PurchaseTilesView_activeDividerColor;
    public static final int inactiveDividerColor = R.styleable.PurchaseTilesView_inactiveDividerColor;
    public static final int firstDividerColor = R.styleable.PurchaseTilesView_firstDividerColor;
    /**
     * These five match the five defaults in Drawables by name.
     */
    public static final int firstLabelBackground = R.styleable.PurchaseTilesView_firstLabelBackground;
    public static final int labelBackground = R.styleable.PurchaseTilesView_labelBackground;
    public static final int containerBackground = R.styleable.PurchaseTilesView_containerBackground;
    public static final int secondContainerBackground = R.styleable.PurchaseTilesView_secondContainerBackground;
    public static final int thirdContainerBackground = R.styleable.PurchaseTilesView_thirdContainerBackground;

    private Styleables() {
    }
}
