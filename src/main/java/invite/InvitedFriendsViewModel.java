/*
 * Holds the capped invited-friend count that the presenter passes in after loading the gift
 * subscription.
 */
package invite;

public final class InvitedFriendsViewModel {
    private int friendCount;

    public final void setFriendCount(int count) {
        this.friendCount = count;
    }
}
