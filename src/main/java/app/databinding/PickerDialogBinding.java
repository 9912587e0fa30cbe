/*
 * Holds a card with hours, minutes and day-format NumberPickers and a submit button. The protected
 * constructor stores the views that a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

public abstract class PickerDialogBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final NumberPicker dayFormatsPicker;
    public final NumberPicker minutesPicker;
    public final NumberPicker hoursPicker;
    /**
     * hoursPicker comes before minutesPicker in this parameter list, although the fields are
     * declared the other way round.
     */
    protected PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton
        , NumberPicker dayFormatsPicker
        , NumberPicker hoursPicker
        , NumberPicker minutesPicker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.dayFormatsPicker = dayFormatsPicker;
        this.minutesPicker = minutesPicker;
        this.hoursPicker = hoursPicker;
    }
}
