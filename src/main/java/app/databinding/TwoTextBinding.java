/*
 * Holds a primary and a secondary text view that a subclass passes in. The constructor stores them
 * in the same order as the fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView primaryText
        , androidx.appcompat.widget.AppCompatTextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
