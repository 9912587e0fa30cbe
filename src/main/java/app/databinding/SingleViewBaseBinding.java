/*
 * Holds a single view reference, content; the protected constructor stores whatever view the
 * subclass passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {
    public final View content;

    protected SingleViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

}
