/*
 * Lists the callbacks the invite presenter uses to update the screen: friend count, gift button
 * state, gift info, expiration date and share link.
 */
package invite;

public interface InviteFriendsView {
    void hideGiftInfo();

    void setGiftButtonEnabled(boolean enabled);

    void showExpirationDate(String date);

    void showFriendCount(int count);

    void showInviteLink(String link);
}
