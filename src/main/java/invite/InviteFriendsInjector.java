/*
 * Sets the activity's presenter field directly, so the field must stay visible from this package.
 */
package invite;

import com.jalvivo.bettermen.presentation.view.invite.InviteFriendsActivity;

public final class InviteFriendsInjector {
    public static final void setPresenter(InviteFriendsActivity activity, InviteFriendsPresenter presenter) {
        activity.presenter = presenter;
    }
}
