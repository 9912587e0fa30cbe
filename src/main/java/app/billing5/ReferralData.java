/*
 * Immutable value pairing a PurchaseState with an invited-friends count. Equality, hashing and
 * toString use both fields, and two getters return the same state.
 */
package app.billing5;

import app.billing3.PurchaseState;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralData {
    private final PurchaseState subscriptionState;
    private final int invitedFriendsCount;

    public ReferralData(PurchaseState purchaseState, int i) {
        Intrinsics.checkNotNullParameter(purchaseState, "subscriptionState");
        this.subscriptionState = purchaseState;
        this.invitedFriendsCount = i;
    }

    public final PurchaseState getSubscriptionState() {
        return this.subscriptionState;
    }

    // The name the settings screen uses for getSubscriptionState.
    public final PurchaseState getPurchaseState() {
        return this.subscriptionState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralData)) {
            return false;
        }
        ReferralData referralData = (ReferralData) obj;
        if (!Intrinsics.areEqual(this.subscriptionState, referralData.subscriptionState)) {
            return false;
        }
        if (this.invitedFriendsCount != referralData.invitedFriendsCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields; for example, a state hash of 10 with 3 friends gives 10 * 31 + 3 =
        // 313.
        return (this.subscriptionState.hashCode() * 31) + this.invitedFriendsCount;
    }

    @Override
    public String toString() {
        return "ReferralData(subscriptionState=" + this.subscriptionState + ", invitedFriendsCount=" + this.invitedFriendsCount + ')';
    }
}
