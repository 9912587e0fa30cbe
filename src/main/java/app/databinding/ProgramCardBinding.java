/*
 * Holds the views of a program card: a CardView, a background image, title, description and
 * progress texts, and a button. A subclass passes the views in to be stored in public final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgramCardBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView progressHeaderView;
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.appcompat.widget.AppCompatTextView progressValueView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * button comes first and titleView comes last. This differs from the field order, so
     * subclasses must follow this list.
     */
    protected ProgramCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView descriptionView
        , androidx.appcompat.widget.AppCompatTextView progressHeaderView
        , androidx.appcompat.widget.AppCompatTextView progressValueView
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.progressHeaderView = progressHeaderView;
        this.button = button;
        this.progressValueView = progressValueView;
        this.titleView = titleView;
    }
}
