/*
 * Adds nothing to WeightPickerDialogBaseBinding. Its constructor hands the binding component, root
 * view, local field count and the eight card picker views straight to the base class, so the
 * current-weight picker binds the same views as the target-weight picker.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * The current-weight picker's base: the same card picker views as the target-weight picker.
 */
public abstract class CardPickerBinding extends WeightPickerDialogBaseBinding {

    protected CardPickerBinding(Object bindingComponent, View view, int localFieldCount
        , Button btnSave
        , CardView cvWeightContainer
        , AppCompatImageView ivCloseIcon
        , NumberPicker npDecimalPart
        , NumberPicker npMainPart
        , LinearLayout parametersContainer
        , AppCompatTextView tvDialogTitle
        , AppCompatTextView tvUnit
        ) {
        // The order must match the base constructor exactly, because several arguments share a
        // type, such as the two NumberPickers and the two text views.
        super(bindingComponent, view, localFieldCount, btnSave, cvWeightContainer, ivCloseIcon, npDecimalPart, npMainPart, parametersContainer, tvDialogTitle, tvUnit);
    }
}
