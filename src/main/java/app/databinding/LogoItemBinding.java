/*
 * Holds references to the three views of a logo item: an image, a title and a description. A
 * subclass passes them in, and they are stored once in final fields after the base constructor
 * runs.
 */
package app.databinding;

import android.view.View;

public abstract class LogoItemBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.AppCompatTextView description;
    public final androidx.appcompat.widget.AppCompatTextView title;

    protected LogoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView logoImage
            , androidx.appcompat.widget.AppCompatTextView description
            , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.description = description;
        this.title = title;
    }
}
