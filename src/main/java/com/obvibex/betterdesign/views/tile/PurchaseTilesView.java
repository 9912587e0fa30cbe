/*
 * A ConstraintLayout shows three purchase tiles and a label, and lets the user pick one tile,
 * restyling the dividers and backgrounds to mark the choice. The constructor inflates the layout,
 * looks up every child, groups the text views into title, price and notice arrays, then reads XML
 * attributes into the color and drawable fields. Only after that does it apply the first selection
 * and attach click handlers. Tile clicks go through the static selectItem to setSelectedItem. That
 * method flags the chosen container, redraws backgrounds through updateBackgrounds, and then
 * notifies the selection listener.
 */
package com.obvibex.betterdesign.views.tile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import design.Colors;
import design.Drawables;
import design.Fonts;
import design.Ids;
import design.Layouts;
import design.Styleables;

import tiles.TileSelection;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Простой UI для отображения и выбора из 3 продуктов при покупке
 */
public final class PurchaseTilesView extends ConstraintLayout {

    /**
     * Text views for the three tiles plus a shared label; the label is also put in priceViews, so
     * it follows the price font.
     */
    private final AppCompatTextView firstTitle;
    private final AppCompatTextView firstPrice;
    private final AppCompatTextView firstNotice;
    private final AppCompatTextView secondTitle;
    private final AppCompatTextView secondPrice;
    private final AppCompatTextView secondNotice;
    private final AppCompatTextView thirdTitle;
    private final AppCompatTextView thirdPrice;
    private final AppCompatTextView thirdNotice;
    private final AppCompatTextView label;

    /**
     * Clickable tile containers; their View selected flag is what the click handlers check to
     * ignore taps on the tile already chosen.
     */
    private final View containerFirst;
    private final View containerSecond;
    private final View containerThird;

    /**
     * Dividers under the tiles, repainted with a solid color by updateBackgrounds on each
     * selection change.
     */
    private final View dividerFirst;
    private final View dividerSecond;
    private final View dividerThird;

    /**
     * Defaults used when the view is built without attributes; applyAttributes overwrites all
     * three when attrs is non-null.
     */
    private int activeDividerColor = Color.RED;
    private int firstDividerColor = Color.BLACK;
    private int inactiveDividerColor = Color.BLACK;

    /**
     * Drawable resource ids, not drawables; updateBackgrounds passes them to setBackgroundResource
     * on every selection change.
     */
    private int firstLabelBackground = Drawables.firstLabelBackground;
    private int secondContainerBackground = Drawables.secondContainerBackground;
    private int thirdContainerBackground = Drawables.thirdContainerBackground;
    private int containerBackground = Drawables.containerBackground;
    private int labelBackground = Drawables.labelBackground;

    /**
     * Empty until the constructor fills them, so the typeface steps in applyAttributes would touch
     * no views if it ran before that assignment.
     */
    private AppCompatTextView[] titleViews = new AppCompatTextView[0];
    private AppCompatTextView[] priceViews = new AppCompatTextView[0];
    private AppCompatTextView[] noticeViews = new AppCompatTextView[0];

    /**
     * Null until the constructor's setSelectedItem call; after construction it always holds one of
     * the three values.
     */
    private TileSelection selectedItem;
    /**
     * Invoked with the new selection at the end of every setSelectedItem call, while it is
     * non-null.
     */
    private Function1<? super TileSelection, Unit> selectionListener;

    /**
     * Mask 12 is bits 4 and 8, so the masked constructor zeroes defStyleAttr and defStyleRes but
     * keeps attrs, since bit 2 is clear.
     */
    public PurchaseTilesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public PurchaseTilesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(Layouts.purchaseTiles, this, true);

        // Each cast assumes the layout uses an AppCompatTextView for that id; any other view type
        // throws ClassCastException here.
        View view = findViewById(Ids.tvFirstTitle);
        firstTitle = (AppCompatTextView) view;

        view = findViewById(Ids.tvFirstPrice);
        firstPrice = (AppCompatTextView) view;

        view = findViewById(Ids.tvFirstNotice);
        firstNotice = (AppCompatTextView) view;

        view = findViewById(Ids.tvSecondTitle);
        secondTitle = (AppCompatTextView) view;

        view = findViewById(Ids.tvSecondPrice);
        secondPrice = (AppCompatTextView) view;

        view = findViewById(Ids.tvSecondNotice);
        secondNotice = (AppCompatTextView) view;

        view = findViewById(Ids.tvThirdTitle);
        thirdTitle = (AppCompatTextView) view;

        view = findViewById(Ids.tvThirdPrice);
        thirdPrice = (AppCompatTextView) view;

        view = findViewById(Ids.tvThirdNotice);
        thirdNotice = (AppCompatTextView) view;

        view = findViewById(Ids.tvLabel);
        label = (AppCompatTextView) view;

        view = findViewById(Ids.containerFirst);
        containerFirst = view;

        view = findViewById(Ids.containerSecond);
        containerSecond = view;

        view = findViewById(Ids.containerThird);
        containerThird = view;

        view = findViewById(Ids.dividerFirst);
        dividerFirst = view;

        view = findViewById(Ids.dividerSecond);
        dividerSecond = view;

        view = findViewById(Ids.dividerThird);
        dividerThird = view;

        // The arrays hold the same view objects as the fields, so later typeface changes through
        // them reach the fields' views.
        titleViews = new AppCompatTextView[] {firstTitle, secondTitle, thirdTitle};
        priceViews = new AppCompatTextView[] {label, firstPrice, secondPrice, thirdPrice};
        noticeViews = new AppCompatTextView[] {firstNotice, secondNotice, thirdNotice};

        // Must run after the arrays above are built and before setSelectedItem, which reads the
        // colors and backgrounds set here.
        applyAttributes(attrs);

        // selectedItem is assigned only by applyAttributes, so with null attrs it stays null and
        // FIRST is used instead. No listener is set yet, so this call fires no
        // callback.
        TileSelection selection = selectedItem != null ? selectedItem : TileSelection.FIRST;
        setSelectedItem(selection);

        // Handlers are attached last, after the initial selection flags are set.
        setupClickListeners();
    }

    /**
     * Does nothing if the attribute is absent. If the font cannot be loaded as a Typeface (null),
     * the views keep their current font.
     */
    private final void applyTypefaceAttribute(TypedArray ta, int attrId, AppCompatTextView... views) {
        if (ta.hasValue(attrId)) {
            int fontId = ta.getResourceId(attrId, Fonts.defaultFont);
            Typeface typeface = ResourcesCompat.getFont(this.getContext(), fontId);
            if (typeface != null) {
                   applyTypeface(typeface, Arrays.copyOf(views, views.length));
            }
        }
    }

    /**
     * Sets the same typeface on each view in the array; an empty array changes nothing.
     */
    private final void applyTypeface(Typeface typeface, AppCompatTextView... views) {
        Iterator iterator = ArrayIteratorKt.iterator(views);

        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((AppCompatTextView)view).setTypeface(typeface);
        }
    }

    /**
     * With null attrs nothing is read, and every field keeps its declared default.
     */
    private final void applyAttributes(AttributeSet attrs) {
        if(attrs != null) {
            TypedArray ta = this.getContext().obtainStyledAttributes(attrs, Styleables.purchaseTilesView, 0, 0);
            // The XML integer is used as an index into the enum values: 0, 1 and 2 map to FIRST,
            // SECOND and THIRD. Any other value throws ArrayIndexOutOfBoundsException, and a
            // missing attribute falls back to FIRST's ordinal.
            this.selectedItem = TileSelection.values()[ta.getInt(Styleables.selectedItem, TileSelection.FIRST.ordinal())];
            // getString gives null for a missing attribute, so a tile with no text attribute ends
            // up with empty text.
            this.label.setText(ta.getString(Styleables.labelText));
            this.firstTitle.setText(ta.getString(Styleables.firstTitle));
            this.firstPrice.setText(ta.getString(Styleables.firstPrice));
            this.firstNotice.setText(ta.getString(Styleables.firstNotice));
            this.secondTitle.setText(ta.getString(Styleables.secondTitle));
            this.secondPrice.setText(ta.getString(Styleables.secondPrice));
            this.secondNotice.setText(ta.getString(Styleables.secondNotice));
            this.thirdTitle.setText(ta.getString(Styleables.thirdTitle));
            this.thirdPrice.setText(ta.getString(Styleables.thirdPrice));
            this.thirdNotice.setText(ta.getString(Styleables.thirdNotice));
            // Title, price and notice fonts are separate attributes; the price font also reaches
            // the label through priceViews.
            this.applyTypefaceAttribute(ta, Styleables.titleFont, this.titleViews);
            this.applyTypefaceAttribute(ta, Styleables.priceFont, this.priceViews);
            this.applyTypefaceAttribute(ta, Styleables.noticeFont, this.noticeViews);
            this.activeDividerColor = ta.getColor(Styleables.activeDividerColor, ContextCompat.getColor(this.getContext(), Colors.activeDivider));
            // -16777216 is 0xFF000000, opaque black, matching the field default Color.BLACK.
            this.firstDividerColor = ta.getColor(Styleables.firstDividerColor, -16777216);
            this.firstLabelBackground = ta.getResourceId(Styleables.firstLabelBackground, Drawables.firstLabelBackground);
            this.secondContainerBackground = ta.getResourceId(Styleables.secondContainerBackground, Drawables.secondContainerBackground);
            this.thirdContainerBackground = ta.getResourceId(Styleables.thirdContainerBackground, Drawables.thirdContainerBackground);
            this.containerBackground = ta.getResourceId(Styleables.containerBackground, Drawables.containerBackground);
            // A single fallback color from Colors.tileText is shared by titles, prices and notices
            // when their own color attributes are missing.
            int defaultColor = ContextCompat.getColor(this.getContext(), Colors.tileText);
            int titleColor = ta.getColor(Styleables.titleColor, defaultColor);
            this.firstTitle.setTextColor(titleColor);
            this.secondTitle.setTextColor(titleColor);
            this.thirdTitle.setTextColor(titleColor);
            int priceColor = ta.getColor(Styleables.priceColor, defaultColor);
            this.firstPrice.setTextColor(priceColor);
            this.secondPrice.setTextColor(priceColor);
            this.thirdPrice.setTextColor(priceColor);
            int noticeColor = ta.getColor(Styleables.noticeColor, defaultColor);
            this.firstNotice.setTextColor(noticeColor);
            this.secondNotice.setTextColor(noticeColor);
            this.thirdNotice.setTextColor(noticeColor);
            this.labelBackground = ta.getResourceId(Styleables.labelBackground, Drawables.labelBackground);
            this.inactiveDividerColor = ta.getColor(Styleables.inactiveDividerColor, ContextCompat.getColor(this.getContext(), Colors.inactiveDivider));
            // Recycle comes after the last read; reading from ta after this call is not allowed.
            ta.recycle();
        }

    }

    /**
     * All three handlers follow one pattern: a tap on an already selected container is ignored, so
     * re-tapping does not fire the listener again.
     */
    private final void setupClickListeners() {
        this.containerFirst.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!it.isSelected()) {
                    PurchaseTilesView.selectItem(PurchaseTilesView.this, TileSelection.FIRST);
                }

            }
        });
        this.containerSecond.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!it.isSelected()) {
                    PurchaseTilesView.selectItem(PurchaseTilesView.this, TileSelection.SECOND);
                }
            }
        });
        this.containerThird.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!it.isSelected()) {
                    PurchaseTilesView.selectItem(PurchaseTilesView.this, TileSelection.THIRD);
                }

            }
        });
    }

    /**
     * A null item makes the switch throw NullPointerException. The order matters: flags, then
     * backgrounds, then the listener, so a listener that reads the view sees the final state.
     */
    private final void setSelectedItem(TileSelection item) {
        this.selectedItem = item;
        // After this switch, exactly one container has its selected flag set.
        switch(this.selectedItem) {
            case FIRST:
                this.containerFirst.setSelected(true);
                this.containerSecond.setSelected(false);
                this.containerThird.setSelected(false);
                break;
            case SECOND:
                this.containerSecond.setSelected(true);
                this.containerFirst.setSelected(false);
                this.containerThird.setSelected(false);
                break;
            case THIRD:
                this.containerThird.setSelected(true);
                this.containerFirst.setSelected(false);
                this.containerSecond.setSelected(false);
        }

        this.updateBackgrounds();
        // Local copy so the null check and the call use the same listener reference.
        Function1<? super TileSelection, Unit> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(item);
        }

    }

    /**
     * Example for SECOND: divider two gets activeDividerColor and the others get
     * inactiveDividerColor. The label gets firstLabelBackground, container two gets
     * secondContainerBackground, and the rest get containerBackground. The label uses
     * firstLabelBackground only in the SECOND case and labelBackground otherwise.
     */
    private final void updateBackgrounds() {
        switch(this.selectedItem) {
            case FIRST:
                this.dividerFirst.setBackgroundColor(this.firstDividerColor);
                this.dividerSecond.setBackgroundColor(this.inactiveDividerColor);
                this.dividerThird.setBackgroundColor(this.inactiveDividerColor);
                this.label.setBackgroundResource(this.labelBackground);
                this.containerThird.setBackgroundResource(this.containerBackground);
                this.containerSecond.setBackgroundResource(this.containerBackground);
                this.containerFirst.setBackgroundResource(this.thirdContainerBackground);
                break;
            case SECOND:
                this.dividerFirst.setBackgroundColor(this.inactiveDividerColor);
                this.dividerSecond.setBackgroundColor(this.activeDividerColor);
                this.dividerThird.setBackgroundColor(this.inactiveDividerColor);
                this.label.setBackgroundResource(this.firstLabelBackground);
                this.containerFirst.setBackgroundResource(this.containerBackground);
                this.containerThird.setBackgroundResource(this.containerBackground);
                this.containerSecond.setBackgroundResource(this.secondContainerBackground);
                break;
            case THIRD:
                this.dividerFirst.setBackgroundColor(this.inactiveDividerColor);
                this.dividerSecond.setBackgroundColor(this.inactiveDividerColor);
                this.dividerThird.setBackgroundColor(this.activeDividerColor);
                this.label.setBackgroundResource(this.labelBackground);
                this.containerFirst.setBackgroundResource(this.containerBackground);
                this.containerSecond.setBackgroundResource(this.containerBackground);
                this.containerThird.setBackgroundResource(this.thirdContainerBackground);
        }
    }

    /**
     * Text setters overwrite whatever the XML attributes set; they do not change selection or
     * styling.
     */
    public final void setFirstItemTitle(String formattedText) {
        this.firstTitle.setText(formattedText);
    }

    public final void setFirstItemPrice(String formattedText) {
        this.firstPrice.setText(formattedText);
    }

    public final void setFirstItemNotice(String formattedText) {
        this.firstNotice.setText(formattedText);
    }

    public final void setSecondItemTitle(String formattedText) {
        this.secondTitle.setText(formattedText);
    }

    public final void setSecondItemPrice(String formattedText) {
        this.secondPrice.setText(formattedText);
    }

    public final void setSecondItemNotice(String formattedText) {
        this.secondNotice.setText(formattedText);
    }

    public final void setThirdItemTitle(String formattedText) {
        this.thirdTitle.setText(formattedText);
    }

    public final void setThirdItemPrice(String formattedText) {
        this.thirdPrice.setText(formattedText);
    }

    public final void setThirdItemNotice(String formattedText) {
        this.thirdNotice.setText(formattedText);
    }

    /**
     * Passes a copy of the array, but the copy holds the same views, so the typeface still lands
     * on the view's own text views.
     */
    public final void setTitleTypeface(Typeface typeface) {
        AppCompatTextView[] views = this.titleViews;
        this.applyTypeface(typeface, Arrays.copyOf(views, views.length));
    }

    /**
     * Also changes the label's font, since priceViews includes the label.
     */
    public final void setPriceTypeface(Typeface typeface) {
       AppCompatTextView[] views = this.priceViews;
        this.applyTypeface(typeface, Arrays.copyOf(views, views.length));
    }

    public final void setNoticeTypeface(Typeface typeface) {
        AppCompatTextView[] views = this.noticeViews;
        this.applyTypeface(typeface, Arrays.copyOf(views, views.length));
    }

    /**
     * Non-null once construction has finished, because the constructor always selects a tile.
     */
    public final TileSelection getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * Unchecked cast of the stored wildcard-typed listener to the exact function type.
     */
    public final Function1<TileSelection, Unit> getSelectionListener() {
        return (Function1<TileSelection, Unit>) this.selectionListener;
    }

    /**
     * Setting a listener does not report the current selection; it fires only on later selection
     * changes.
     */
    public final void setSelectionListener(Function1<? super TileSelection, Unit> listener) {
        this.selectionListener = listener;
    }

    // Called from the click listeners to change the selection.
    public static final void selectItem(PurchaseTilesView view, TileSelection item) {
        // No same-item check here; callers other than the click handlers will re-fire the listener
        // even if the item is unchanged.
        view.setSelectedItem(item);
    }



    /**
     * Each mask bit swaps one argument for its default: bit 2 gives null attrs, bit 4 gives 0 for
     * defStyleAttr, and bit 8 gives 0 for defStyleRes. The marker argument is ignored.
     */
    public PurchaseTilesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

}
