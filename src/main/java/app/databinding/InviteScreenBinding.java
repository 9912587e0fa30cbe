/*
 * Holds the views of an invite screen: an app bar and toolbar, several texts, an invite button,
 * two LinearLayouts, and three InvitedFriendImageView slots. A subclass resolves the views and
 * passes them to the protected constructor, which stores each one in a public final field. Here
 * the parameter order matches the field order, so the arguments line up one-to-one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.presentation.view.invite.InvitedFriendImageView;

public abstract class InviteScreenBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton inviteButton;
    public final LinearLayout friendsContainer;
    public final LinearLayout listContainer;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView friendsCountText;
    public final androidx.appcompat.widget.AppCompatTextView inviteText;
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    /**
     * Three fixed image views for friends; the layout has no list, so the count is always three.
     */
    public final InvitedFriendImageView friendOne;
    public final InvitedFriendImageView friendTwo;
    public final InvitedFriendImageView friendThree;
    /**
     * The number of view arguments is fourteen, each assigned to the field of the same name.
     */
    protected InviteScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton inviteButton
        , LinearLayout friendsContainer
        , LinearLayout listContainer
        , com.google.android.material.appbar.AppBarLayout appBar
        , Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView friendsCountText
        , androidx.appcompat.widget.AppCompatTextView inviteText
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , androidx.appcompat.widget.AppCompatTextView footerText
        , InvitedFriendImageView friendOne
        , InvitedFriendImageView friendTwo
        , InvitedFriendImageView friendThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteButton = inviteButton;
        this.friendsContainer = friendsContainer;
        this.listContainer = listContainer;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.friendsCountText = friendsCountText;
        this.inviteText = inviteText;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.friendOne = friendOne;
        this.friendTwo = friendTwo;
        this.friendThree = friendThree;
    }
}
