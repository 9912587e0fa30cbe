/*
 * Declares the views of a screen with a list of common questions: an app bar with toolbar and
 * title, a scroll container with the list and a divider, and a bottom container. It also holds
 * five nested bindings for included layouts: free and paid subscription management, loading, no
 * connection and unknown error. The protected constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores each argument in its same-named final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class FaqScreenBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.appcompat.widget.AppCompatTextView commonQuestionsTitle;
    /**
     * Nested bindings such as this one are typed as their binding classes, so callers reach the
     * included layout's views through them, not through fields of this class.
     */
    public final SubscriptionManagementFreeBinding subscriptionManagementFree;
    public final LinearLayout bottomContainer;
    public final androidx.core.widget.NestedScrollView infoScrollContainer;
    public final LoadingBindingBase loadingLayout;
    public final NoConnectionBinding noConnectionLayout;
    public final SubscriptionManagementPaidBinding subscriptionManagementPaid;
    public final androidx.recyclerview.widget.RecyclerView questionsList;
    public final View secondDivider;
    public final RelativeLayout rootLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
    public final UnknownErrorLayoutBinding unknownErrorLayout;

    /**
     * Subclasses must pass arguments in this parameter order, because each one is stored in the
     * field of the same name; all fields are final and set only here.
     */
    protected FaqScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , androidx.appcompat.widget.AppCompatTextView commonQuestionsTitle
            , SubscriptionManagementFreeBinding subscriptionManagementFree
            , LinearLayout bottomContainer
            , androidx.core.widget.NestedScrollView infoScrollContainer
            , LoadingBindingBase loadingLayout
            , NoConnectionBinding noConnectionLayout
            , SubscriptionManagementPaidBinding subscriptionManagementPaid
            , androidx.recyclerview.widget.RecyclerView questionsList
            , View secondDivider
            , RelativeLayout rootLayout
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.appcompat.widget.AppCompatTextView toolbarTitle
            , UnknownErrorLayoutBinding unknownErrorLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.commonQuestionsTitle = commonQuestionsTitle;
        this.subscriptionManagementFree = subscriptionManagementFree;
        this.bottomContainer = bottomContainer;
        this.infoScrollContainer = infoScrollContainer;
        this.loadingLayout = loadingLayout;
        this.noConnectionLayout = noConnectionLayout;
        this.subscriptionManagementPaid = subscriptionManagementPaid;
        this.questionsList = questionsList;
        this.secondDivider = secondDivider;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.unknownErrorLayout = unknownErrorLayout;
    }
}
