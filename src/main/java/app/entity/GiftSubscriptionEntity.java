/*
 * Value of three fields: an invited count, an active flag and an optional expiry held as a
 * nullable Long. The no-argument constructor goes through the masked constructor and ends at count
 * 0, inactive and no expiry. equals and hashCode compare all three fields.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftSubscriptionEntity {
   private int invitedCount;
   private boolean active;
   /**
    * Null means no expiry value is held; equals treats two nulls as equal and hashCode maps null
    * to 0.
    */
   private Long expiredAt;

   public GiftSubscriptionEntity() {
      // Mask 7 sets bits 1, 2 and 4, so all three placeholder arguments are replaced, giving
      // invitedCount 0, active false and expiredAt null.
      this(0, false, (Long)null, 7, (DefaultConstructorMarker)null);
   }

   public GiftSubscriptionEntity(int invitedCount, boolean active, Long expiredAt) {
      this.invitedCount = invitedCount;
      this.active = active;
      this.expiredAt = expiredAt;
   }

   // Replaces the arguments flagged in mask with their defaults.
   public GiftSubscriptionEntity(int invitedCount, boolean active, Long expiredAt, int mask, DefaultConstructorMarker marker) {
      // Example: mask 4 with (3, true, 500L) keeps 3 and true but sets expiredAt to null. The
      // marker argument is never read.
      this((mask & 1) != 0 ? 0 : invitedCount, (mask & 2) != 0 ? false : active, (mask & 4) != 0 ? null : expiredAt);
   }

   public final boolean isActive() {
      return this.active;
   }

   public final Long getExpiredAt() {
      return this.expiredAt;
   }

   public final int getInvitedCount() {
      return this.invitedCount;
   }

   // The name the referral screens use for getInvitedCount.
   public final int getInvitedFriendsCount() {
      return this.invitedCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GiftSubscriptionEntity)) {
         return false;
      } else {
         GiftSubscriptionEntity that = (GiftSubscriptionEntity)other;
         if (this.invitedCount != that.invitedCount) {
            return false;
         } else if (this.active != that.active) {
            return false;
         } else {
            return Intrinsics.areEqual(this.expiredAt, that.expiredAt);
         }
      }
   }

   @Override
   public int hashCode() {
      int invitedCountHash = this.invitedCount;
      // active adds 1 when true and 0 when false.
      int activeHash = this.active ? 1 : 0;

      Long expiredAt = this.expiredAt;
      int expiredAtHash;
      if (expiredAt == null) {
         expiredAtHash = 0;
      } else {
         expiredAtHash = expiredAt.hashCode();
      }

      return (invitedCountHash * 31 + activeHash) * 31 + expiredAtHash;
   }

   @Override
   public String toString() {
      return "GiftSubscriptionEntity(invitedCount=" + this.invitedCount + ", active=" + this.active + ", expiredAt=" + this.expiredAt + ')';
   }
}
