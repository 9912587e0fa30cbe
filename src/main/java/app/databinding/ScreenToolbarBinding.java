/*
 * Declares the views of a screen with a toolbar: root and content RelativeLayouts, a back button,
 * title and subtitle text views, a view pager, and two nested bindings for no connection and
 * unknown error layouts. Subclasses hand these to the protected constructor. It passes the binding
 * component, root and local field count to ViewDataBinding, then stores each argument in its
 * same-named final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class ScreenToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    /**
     * Typed as the nested binding, so callers reach its views through it, for example
     * noConnectionLayout.retryButton.
     */
    public final NoConnectionBinding noConnectionLayout;
    public final RelativeLayout contentLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
    public final androidx.appcompat.widget.AppCompatTextView toolbarSubtitle;
    public final UnknownErrorLayoutBinding unknownErrorLayout;
    public final com.jalvivo.bettermen.presentation.custom.FixTouchViewPager viewPager;

    protected ScreenToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView backButton
            , NoConnectionBinding noConnectionLayout
            , RelativeLayout contentLayout
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.appcompat.widget.AppCompatTextView toolbarTitle
            , androidx.appcompat.widget.AppCompatTextView toolbarSubtitle
            , UnknownErrorLayoutBinding unknownErrorLayout
            , com.jalvivo.bettermen.presentation.custom.FixTouchViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.noConnectionLayout = noConnectionLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarSubtitle = toolbarSubtitle;
        this.unknownErrorLayout = unknownErrorLayout;
        this.viewPager = viewPager;
    }
}
