/*
 * Holds references to an icon, a title text view and a subtitle text view; a subclass that finds
 * those views passes them to the protected constructor, which stores them in final fields after
 * the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleSubtitleBaseBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    protected IconTitleSubtitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
