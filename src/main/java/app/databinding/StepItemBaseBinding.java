/*
 * Holds references to a step row: its LinearLayout root plus a number text and a description text.
 * The protected constructor stores them in final fields, in the order root, description, number.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StepItemBaseBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final AppCompatTextView stepDescription;
    public final AppCompatTextView stepNumber;

    protected StepItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, AppCompatTextView stepDescription, AppCompatTextView stepNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.stepDescription = stepDescription;
        this.stepNumber = stepNumber;
    }

}
