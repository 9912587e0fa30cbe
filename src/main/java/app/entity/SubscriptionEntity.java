/*
 * Immutable subscription status made of two flags and an optional expiry. UserPropertiesEntity
 * reads the flags through isPaid (isActive) and isSubscribed (wasSubscribed), once User has
 * attached the status.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionEntity {
   private final boolean wasSubscribed;
   private final boolean isActive;
   /**
    * Nullable; two statuses without an expiry count as equal, and a null expiry hashes to 0.
    */
   private final Long expire;

   public SubscriptionEntity(boolean wasSubscribed, boolean isActive, Long expire) {
      this.wasSubscribed = wasSubscribed;
      this.isActive = isActive;
      this.expire = expire;
   }

   public final Long getExpire() {
      return this.expire;
   }

   public final boolean getWasSubscribed() {
      return this.wasSubscribed;
   }

   public final boolean isActive() {
      return this.isActive;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionEntity)) {
         return false;
      } else {
         SubscriptionEntity that = (SubscriptionEntity)other;
         if (this.wasSubscribed != that.wasSubscribed) {
            return false;
         } else if (this.isActive != that.isActive) {
            return false;
         } else {
            return Intrinsics.areEqual(this.expire, that.expire);
         }
      }
   }

   @Override
   public int hashCode() {
      int wasSubscribedHash = this.wasSubscribed ? 1 : 0;
      int isActiveHash = this.isActive ? 1 : 0;

      Long expire = this.expire;
      int expireHash;
      if (expire == null) {
         expireHash = 0;
      } else {
         expireHash = expire.hashCode();
      }

      // Example: wasSubscribed true, isActive false and expire null give (1*31 + 0)*31 + 0 = 961.
      return (wasSubscribedHash * 31 + isActiveHash) * 31 + expireHash;
   }

   @Override
   public String toString() {
      return "SubscriptionEntity(wasSubscribed=" + this.wasSubscribed + ", isActive=" + this.isActive + ", expire=" + this.expire + ')';
   }
}
