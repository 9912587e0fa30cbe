/*
 * Lets the user share an invitation link and shows their progress toward the gift subscription,
 * with the presenter driving every display change through the InviteFriendsView callbacks.
 * onCreate inflates the binding, injects the presenter, wires the toolbar and the invite button,
 * then binds the view and starts the gift load. The presenter answers through showFriendCount,
 * showExpirationDate, hideGiftInfo, setGiftButtonEnabled and showInviteLink.
 */
package com.jalvivo.bettermen.presentation.view.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base.BasePresenter;
import app.databinding.InviteScreenBinding;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import invite.InviteFriendsPresenter;
import invite.InviteFriendsView;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseActivity;

/**
 * Invite-friends screen: shares an invitation link and shows how many of the three invitations
 * needed for the gift subscription were accepted, with the gift's expiry once it is unlocked.
 */
public final class InviteFriendsActivity extends BaseActivity implements InviteFriendsView {
    @Inject
    public InviteFriendsPresenter presenter;

    private InviteScreenBinding binding;

    /**
     * Throws when injection has not yet run, so every call must come after the inject call in
     * onCreate; the null return is never reached.
     */
    public final InviteFriendsPresenter getInviteFriendsPresenter() {
        InviteFriendsPresenter inviteFriendsPresenter = this.presenter;
        if (inviteFriendsPresenter != null) {
            return inviteFriendsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    /**
     * Returns the field directly, without that check, so it is null before onCreate injects it.
     */
    @Override
    public BasePresenter<?> getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before the listeners below dereference it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friends);
        App.Companion.getInstance().getViewModelComponent().inject(this);
        this.binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The link is built on each tap and shared once it arrives in showInviteLink.
        this.binding.inviteButton.setOnClickListener(v -> getInviteFriendsPresenter().createInviteLink(getPackageName(), getString(R.string.invite_friends_link_title)));
        // The view is bound before the load so the gift result has a view to reach.
        getInviteFriendsPresenter().bindView(this);
        getInviteFriendsPresenter().loadGiftSubscription();
    }

    @Override
    public void hideGiftInfo() {
        this.binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void setGiftButtonEnabled(boolean enabled) {
        this.binding.listContainer.setEnabled(enabled);
    }

    @Override
    public void showExpirationDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.binding.titleText.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(getString(R.string.invite_friends_access_until, date));
    }

    @Override
    public void showFriendCount(int count) {
        // The count and the fixed total of 3 go into the string. For a count of 2, the first two
        // slots are selected and the third is not. A count above three still selects only the
        // three slots.
        this.binding.subtitleText.setText(getString(R.string.invite_friends_joined_count, count, 3));
        // One slot per accepted invitation, up to three.
        this.binding.friendOne.setSelected(count >= 1);
        this.binding.friendTwo.setSelected(count >= 2);
        this.binding.friendThree.setSelected(count >= 3);
    }

    @Override
    public void showInviteLink(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // A plain-text send intent is wrapped in a chooser, so the user picks the app that shares
        // the link.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_share_text, link));
        startActivity(Intent.createChooser(intent, getString(R.string.invite_friends_share_title)));
    }
}
