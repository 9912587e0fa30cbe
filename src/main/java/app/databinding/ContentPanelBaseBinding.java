/*
 * Abstract binding that holds ten views of a content panel as public final fields for a generated
 * subclass to fill: two relative layouts, a button row and its button, a divider, two icons, a
 * title and two HTML text views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.presentation.view.shared.HtmlTextView;

public abstract class ContentPanelBaseBinding extends ViewDataBinding {

    public final RelativeLayout contentRoot;
    public final LinearLayout buttonContainer;
    public final AppCompatButton actionButton;
    public final View divider;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final RelativeLayout overlayContainer;
    public final AppCompatTextView titleText;
    public final HtmlTextView descriptionText;
    public final HtmlTextView footerText;

    /**
     * Stores each argument as given, after the ViewDataBinding constructor has tied the binding to
     * the root view and reserved localFieldCount observable-field slots; the root itself is not
     * kept in a field here.
     */
    protected ContentPanelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout contentRoot
        , LinearLayout buttonContainer
        , AppCompatButton actionButton
        , View divider
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , RelativeLayout overlayContainer
        , AppCompatTextView titleText
        , HtmlTextView descriptionText
        , HtmlTextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentRoot = contentRoot;
        this.buttonContainer = buttonContainer;
        this.actionButton = actionButton;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.overlayContainer = overlayContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
}
