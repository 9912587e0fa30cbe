/*
 * Holds the single text view of the layout_food_tab layout. It offers static inflate helpers that
 * build the binding from a LayoutInflater.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class FoodTabBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView label;
    protected FoodTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public static FoodTabBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default binding component that is registered with DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FoodTabBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and no attachment. The caller must add the returned
        // binding's root to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_food_tab, null, false, bindingComponent);
    }
}
