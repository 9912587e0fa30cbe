package com.jalvivo.bettermen.presentation.view.invite;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of one invited-friend slot on the invitation screen.
 */
public class InvitedFriendImageView extends AppCompatImageView {

  public InvitedFriendImageView(Context context) {
    super(context);
  }

  public InvitedFriendImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
