/*
 * Holds one icon view and one label view, each under two field names: icon and ivIcon point to the
 * same view, as do label and tvText, so code using either name reaches the same widget.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBaseBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView label;
    public final AppCompatTextView tvText;

    protected IconLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.ivIcon = icon;
        this.label = label;
        this.tvText = label;
    }

}
