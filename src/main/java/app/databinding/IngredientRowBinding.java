/*
 * Holds the views of an ingredient row: an outer row layout, an inner container, a dot view, and
 * amount and name texts. A subclass passes the resolved views to the constructor, which stores
 * them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IngredientRowBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView amountText;
    public final View dotView;
    public final LinearLayout rowLayout;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final LinearLayout containerLayout;
    /**
     * amountText comes first and containerLayout comes last. Subclasses must pass their arguments
     * in this order.
     */
    protected IngredientRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView amountText
        , View dotView
        , LinearLayout rowLayout
        , androidx.appcompat.widget.AppCompatTextView nameText
        , LinearLayout containerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dotView = dotView;
        this.rowLayout = rowLayout;
        this.nameText = nameText;
        this.containerLayout = containerLayout;
    }
}
