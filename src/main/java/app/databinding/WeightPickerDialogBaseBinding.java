/*
 * Abstract binding that exposes a weight picker dialog's views as public final fields that a
 * subclass constructor sets once: a close icon, a card, a title, two NumberPickers for the main
 * and decimal parts, a unit label and a save button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class WeightPickerDialogBaseBinding extends ViewDataBinding {

    public final Button btnSave;
    public final CardView cvWeightContainer;
    public final AppCompatImageView ivCloseIcon;
    public final NumberPicker npDecimalPart;
    public final NumberPicker npMainPart;
    public final LinearLayout parametersContainer;
    public final AppCompatTextView tvDialogTitle;
    public final AppCompatTextView tvUnit;

    /**
     * Parameters are in name order, not layout order; WeightPickerDialogBinding passes slot 8,
     * btnSave, first, so callers must match by position. The root is not a parameter, so
     * subclasses keep it themselves.
     */
    protected WeightPickerDialogBaseBinding(Object bindingComponent, View view, int localFieldCount
        , Button btnSave
        , CardView cvWeightContainer
        , AppCompatImageView ivCloseIcon
        , NumberPicker npDecimalPart
        , NumberPicker npMainPart
        , LinearLayout parametersContainer
        , AppCompatTextView tvDialogTitle
        , AppCompatTextView tvUnit
        ) {
        super(bindingComponent, view, localFieldCount);
        this.btnSave = btnSave;
        this.cvWeightContainer = cvWeightContainer;
        this.ivCloseIcon = ivCloseIcon;
        this.npDecimalPart = npDecimalPart;
        this.npMainPart = npMainPart;
        this.parametersContainer = parametersContainer;
        this.tvDialogTitle = tvDialogTitle;
        this.tvUnit = tvUnit;
    }
}
