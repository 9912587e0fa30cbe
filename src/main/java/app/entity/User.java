/*
 * Groups one user's records: device, properties, statistics, subscription, referral gift, and the
 * Facebook and email sign-in records. Only userProperties is required, and every other part may be
 * null. The constructor also pushes the subscription into the properties object, so
 * UserPropertiesEntity.isPaid and isSubscribed answer from the same status the User holds. equals
 * and hashCode delegate to each part's own methods.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class User {
   private final DeviceEntity device;
   private final UserPropertiesEntity userProperties;
   private final StatisticEntity statistic;
   private final SubscriptionEntity subscription;
   private final GiftSubscriptionEntity giftSubscription;
   private final FacebookUserEntity facebookUser;
   private final EmailUserEntity emailUser;

   /**
    * userProperties is checked before any field is set, so a null argument throws before any field
    * or the properties object is touched.
    */
   public User(DeviceEntity device, UserPropertiesEntity userProperties, StatisticEntity statistic, SubscriptionEntity subscription, GiftSubscriptionEntity giftSubscription, FacebookUserEntity facebookUser, EmailUserEntity emailUser) {
      Intrinsics.checkNotNullParameter(userProperties, "userProperties");
      this.device = device;
      this.userProperties = userProperties;
      this.statistic = statistic;
      this.subscription = subscription;
      // This changes the passed object, which is shared rather than copied. Handing the same
      // properties instance to a second User replaces its subscription with that User's, and a
      // null subscription clears it, making isPaid and isSubscribed false.
      userProperties.setSubscription(subscription);
      this.giftSubscription = giftSubscription;
      this.facebookUser = facebookUser;
      this.emailUser = emailUser;
   }

   public final DeviceEntity getDevice() {
      return this.device;
   }

   public final UserPropertiesEntity getUserProperties() {
      return this.userProperties;
   }

   public final StatisticEntity getStatistic() {
      return this.statistic;
   }

   public final SubscriptionEntity getSubscription() {
      return this.subscription;
   }

   public final GiftSubscriptionEntity getGiftSubscription() {
      return this.giftSubscription;
   }

   public final FacebookUserEntity getFacebookUser() {
      return this.facebookUser;
   }

   public final EmailUserEntity getEmailUser() {
      return this.emailUser;
   }

   // The name the referral screens use for getGiftSubscription: the gift for invited friends.
   public final GiftSubscriptionEntity getReferralInfo() {
      return this.giftSubscription;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof User)) {
         return false;
      } else {
         // Parts are compared in declaration order through Intrinsics.areEqual, so a missing part
         // equals only another missing part.
         User that = (User)other;
         if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userProperties, that.userProperties)) {
            return false;
         } else if (!Intrinsics.areEqual(this.statistic, that.statistic)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subscription, that.subscription)) {
            return false;
         } else if (!Intrinsics.areEqual(this.giftSubscription, that.giftSubscription)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facebookUser, that.facebookUser)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.emailUser, that.emailUser);
         }
      }
   }

   @Override
   public int hashCode() {
      DeviceEntity device = this.device;
      // emailUserHash starts at 0 and stays 0 when emailUser is null.
      int emailUserHash = 0;
      int deviceHash;
      if (device == null) {
         deviceHash = 0;
      } else {
         deviceHash = device.hashCode();
      }

      // userProperties is hashed with no null test because the constructor refuses null. Its hash
      // leaves out its subscription field, so the subscription counts only once, through
      // subscriptionHash below.
      int userPropertiesHash = this.userProperties.hashCode();
      StatisticEntity statistic = this.statistic;
      int statisticHash;
      if (statistic == null) {
         statisticHash = 0;
      } else {
         statisticHash = statistic.hashCode();
      }

      SubscriptionEntity subscription = this.subscription;
      int subscriptionHash;
      if (subscription == null) {
         subscriptionHash = 0;
      } else {
         subscriptionHash = subscription.hashCode();
      }

      GiftSubscriptionEntity giftSubscription = this.giftSubscription;
      int giftSubscriptionHash;
      if (giftSubscription == null) {
         giftSubscriptionHash = 0;
      } else {
         giftSubscriptionHash = giftSubscription.hashCode();
      }

      FacebookUserEntity facebookUser = this.facebookUser;
      int facebookUserHash;
      if (facebookUser == null) {
         facebookUserHash = 0;
      } else {
         facebookUserHash = facebookUser.hashCode();
      }

      EmailUserEntity emailUser = this.emailUser;
      if (emailUser != null) {
         emailUserHash = emailUser.hashCode();
      }

      // The seven part hashes are folded with multiplier 31 in field order; a null part adds 0 but
      // still shifts the weight of every later part.
      return (((((deviceHash * 31 + userPropertiesHash) * 31 + statisticHash) * 31 + subscriptionHash) * 31 + giftSubscriptionHash) * 31 + facebookUserHash) * 31 + emailUserHash;
   }

   @Override
   public String toString() {
      // Each part prints through its own toString; the properties text carries no subscription,
      // which prints once as its own field.
      return "User(device=" + this.device + ", userProperties=" + this.userProperties + ", statistic=" + this.statistic + ", subscription=" + this.subscription + ", giftSubscription=" + this.giftSubscription + ", facebookUser=" + this.facebookUser + ", emailUser=" + this.emailUser + ')';
   }
}
