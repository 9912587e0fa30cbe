package app.databinding;

import android.view.View;

/**
 * Base for one perk row of the paid plan: a single text.
 */
public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView perkText;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView perkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.perkText = perkText;
    }
}
