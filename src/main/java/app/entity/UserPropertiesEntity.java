/*
 * Holds a user's profile and progress settings: body measurements as doubles, a menu type,
 * activity, goal and place choices, problem areas, onboarding and demo flags, an update timestamp,
 * and a subscription status attached from outside. Setters can change most fields, but id,
 * activityStatsSyncDate, problemAreas, goal and place change only by building a new object with
 * copy or copy$default. equals, hashCode, toString and copy cover the fourteen constructor fields
 * and leave out subscription, so isPaid and isSubscribed hold only on the instance that
 * setSubscription was called on.
 */
package app.entity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserPropertiesEntity {
   private long id;
   private double weight;
   private double height;
   private double targetWeight;
   private double initialWeight;
   private int menuType;
   private String activityStatsSyncDate;
   /**
    * Nullable, like goal and place; equals and hashCode treat null as a value of its own.
    */
   private Integer physicallyActivity;
   /**
    * The list is kept by reference, not copied, and getProblemAreas returns that same reference,
    * so a change made through it also changes what equals and hashCode see.
    */
   private List<Integer> problemAreas;
   private boolean isOnboardingFinished;
   private boolean isDemoWorkoutPassed;
   private long updatedAt;
   private Integer goal;
   private Integer place;
   // The server's subscription status of the user these properties belong to; User attaches it.
   private SubscriptionEntity subscription;

   /**
    * No argument is null-checked, so every nullable field can start as null. subscription is not a
    * parameter and starts as null, so isPaid and isSubscribed are false until setSubscription
    * runs.
    */
   public UserPropertiesEntity(long id, double weight, double height, double targetWeight, double initialWeight, int menuType, String activityStatsSyncDate, Integer physicallyActivity, List<Integer> problemAreas, boolean isOnboardingFinished, boolean isDemoWorkoutPassed, long updatedAt, Integer goal, Integer place) {
      this.id = id;
      this.weight = weight;
      this.height = height;
      this.targetWeight = targetWeight;
      this.initialWeight = initialWeight;
      this.menuType = menuType;
      this.activityStatsSyncDate = activityStatsSyncDate;
      this.physicallyActivity = physicallyActivity;
      this.problemAreas = problemAreas;
      this.isOnboardingFinished = isOnboardingFinished;
      this.isDemoWorkoutPassed = isDemoWorkoutPassed;
      this.updatedAt = updatedAt;
      this.goal = goal;
      this.place = place;
   }

   // Replaces the flags flagged in mask with their defaults.
   public UserPropertiesEntity(long id, double weight, double height, double targetWeight, double initialWeight, int menuType, String activityStatsSyncDate, Integer physicallyActivity, List problemAreas, boolean isOnboardingFinished, boolean isDemoWorkoutPassed, long updatedAt, Integer goal, Integer place, int mask, DefaultConstructorMarker marker) {
      // Only bits 512 and 1024 are read, which are the positions of the two booleans in
      // copy$default's scheme; other set bits are ignored and their arguments pass through
      // unchanged. Example: mask 1536 starts both flags false, whatever was passed.
      this(id, weight, height, targetWeight, initialWeight, menuType, activityStatsSyncDate, physicallyActivity, problemAreas, (mask & 512) != 0 ? false : isOnboardingFinished, (mask & 1024) != 0 ? false : isDemoWorkoutPassed, updatedAt, goal, place);
   }

   public final long getId() {
      return this.id;
   }

   public final double getWeight() {
      return this.weight;
   }

   public final double getHeight() {
      return this.height;
   }

   public final double getTargetWeight() {
      return this.targetWeight;
   }

   public final double getInitialWeight() {
      return this.initialWeight;
   }

   public final int getMenuType() {
      return this.menuType;
   }

   public final String getActivityStatsSyncDate() {
      return this.activityStatsSyncDate;
   }

   public final Integer getPhysicallyActivity() {
      return this.physicallyActivity;
   }

   public final List<Integer> getProblemAreas() {
      return this.problemAreas;
   }

   public final boolean isOnboardingFinished() {
      return this.isOnboardingFinished;
   }

   public final boolean isDemoWorkoutPassed() {
      return this.isDemoWorkoutPassed;
   }

   public final long getUpdatedAt() {
      return this.updatedAt;
   }

   public final Integer getGoal() {
      return this.goal;
   }

   public final Integer getPlace() {
      return this.place;
   }

   /**
    * Setters change state that equals and hashCode read, so an instance must not be changed while
    * it is stored as a key in a hash-based map or set.
    */
   public final void setWeight(double weight) {
      this.weight = weight;
   }

   public final void setHeight(double height) {
      this.height = height;
   }

   public final void setTargetWeight(double targetWeight) {
      this.targetWeight = targetWeight;
   }

   public final void setInitialWeight(double initialWeight) {
      this.initialWeight = initialWeight;
   }

   public final void setMenuType(int menuType) {
      this.menuType = menuType;
   }

   public final void setPhysicallyActivity(Integer physicallyActivity) {
      this.physicallyActivity = physicallyActivity;
   }

   public final void setOnboardingFinished(boolean isOnboardingFinished) {
      this.isOnboardingFinished = isOnboardingFinished;
   }

   public final void setDemoWorkoutPassed(boolean isDemoWorkoutPassed) {
      this.isDemoWorkoutPassed = isDemoWorkoutPassed;
   }

   /**
    * User's constructor calls this. Each call replaces any earlier status, and null clears it.
    */
   public final void setSubscription(SubscriptionEntity subscription) {
      this.subscription = subscription;
   }

   // Paid: the server holds the user's subscription as active. No status known counts as not paid.
   public final boolean isPaid() {
      // The null test comes first, so an instance that was never attached to a User, or was made
      // by copy, returns false and does not throw.
      return this.subscription != null && this.subscription.isActive();
   }

   // Subscribed: the server knows the user has subscribed, now or before.
   public final boolean isSubscribed() {
      // This flag is read separately from isPaid. Example: a status with isActive true and
      // wasSubscribed false makes isPaid true and isSubscribed false.
      return this.subscription != null && this.subscription.getWasSubscribed();
   }

   public final void setUpdatedAt(long updatedAt) {
      this.updatedAt = updatedAt;
   }

   /**
    * Builds a new instance from the arguments alone. The current subscription is not carried over,
    * so the copy reports isPaid and isSubscribed false until setSubscription is called on it. A
    * reused problemAreas reference leaves the original and the copy sharing one list.
    */
   public final UserPropertiesEntity copy(long id, double weight, double height, double targetWeight, double initialWeight, int menuType, String activityStatsSyncDate, Integer physicallyActivity, List<Integer> problemAreas, boolean isOnboardingFinished, boolean isDemoWorkoutPassed, long updatedAt, Integer goal, Integer place) {
      return new UserPropertiesEntity(id, weight, height, targetWeight, initialWeight, menuType, activityStatsSyncDate, physicallyActivity, problemAreas, isOnboardingFinished, isDemoWorkoutPassed, updatedAt, goal, place);
   }

   // Copies the entity, taking the current value for every field not flagged in mask.
   public static UserPropertiesEntity copy$default(UserPropertiesEntity entity, long id, double weight, double height, double targetWeight, double initialWeight, int menuType, String activityStatsSyncDate, Integer physicallyActivity, List problemAreas, boolean isOnboardingFinished, boolean isDemoWorkoutPassed, long updatedAt, Integer goal, Integer place, int mask, Object unused) {
      // A set bit keeps the source entity's current value and a clear bit takes the argument. The
      // bits follow constructor order, from 1 for id to 8192 for place. Example: mask 16381 (every
      // bit but 2) with weight 70.5 yields a copy equal to entity except that weight is 70.5. The
      // last parameter is never read.
      return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.weight : weight, (mask & 4) != 0 ? entity.height : height, (mask & 8) != 0 ? entity.targetWeight : targetWeight, (mask & 16) != 0 ? entity.initialWeight : initialWeight, (mask & 32) != 0 ? entity.menuType : menuType, (mask & 64) != 0 ? entity.activityStatsSyncDate : activityStatsSyncDate, (mask & 128) != 0 ? entity.physicallyActivity : physicallyActivity, (mask & 256) != 0 ? entity.problemAreas : problemAreas, (mask & 512) != 0 ? entity.isOnboardingFinished : isOnboardingFinished, (mask & 1024) != 0 ? entity.isDemoWorkoutPassed : isDemoWorkoutPassed, (mask & 2048) != 0 ? entity.updatedAt : updatedAt, (mask & 4096) != 0 ? entity.goal : goal, (mask & 8192) != 0 ? entity.place : place);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserPropertiesEntity)) {
         return false;
      } else {
         UserPropertiesEntity that = (UserPropertiesEntity)other;
         if (this.id != that.id) {
            return false;
         } else if (Double.compare(this.weight, that.weight) != 0) {
            return false;
         } else if (Double.compare(this.height, that.height) != 0) {
            return false;
         } else if (Double.compare(this.targetWeight, that.targetWeight) != 0) {
            return false;
         } else if (Double.compare(this.initialWeight, that.initialWeight) != 0) {
            return false;
         } else if (this.menuType != that.menuType) {
            return false;
         } else if (!Intrinsics.areEqual(this.activityStatsSyncDate, that.activityStatsSyncDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.physicallyActivity, that.physicallyActivity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.problemAreas, that.problemAreas)) {
            return false;
         } else if (this.isOnboardingFinished != that.isOnboardingFinished) {
            return false;
         } else if (this.isDemoWorkoutPassed != that.isDemoWorkoutPassed) {
            return false;
         } else if (this.updatedAt != that.updatedAt) {
            return false;
         } else if (!Intrinsics.areEqual(this.goal, that.goal)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.place, that.place);
         }
      }
   }

   @Override
   public int hashCode() {
      // The six leading non-null fields are folded first: id through Long.hashCode, the four
      // doubles through Double.hashCode, and menuType as its own value. Each following line adds
      // one field and multiplies by 31, with a null adding 0.
      int result = (((((Long.hashCode(this.id) * 31 + Double.hashCode(this.weight)) * 31 + Double.hashCode(this.height)) * 31 + Double.hashCode(this.targetWeight)) * 31 + Double.hashCode(this.initialWeight)) * 31 + this.menuType) * 31;
      String activityStatsSyncDate = this.activityStatsSyncDate;
      result = (result + (activityStatsSyncDate == null ? 0 : activityStatsSyncDate.hashCode())) * 31;
      Integer physicallyActivity = this.physicallyActivity;
      result = (result + (physicallyActivity == null ? 0 : physicallyActivity.hashCode())) * 31;
      List<Integer> problemAreas = this.problemAreas;
      result = (result + (problemAreas == null ? 0 : problemAreas.hashCode())) * 31;
      // Each boolean adds 1 or 0.
      result = (result + (this.isOnboardingFinished ? 1 : 0)) * 31;
      result = ((result + (this.isDemoWorkoutPassed ? 1 : 0)) * 31 + Long.hashCode(this.updatedAt)) * 31;
      Integer goal = this.goal;
      result = (result + (goal == null ? 0 : goal.hashCode())) * 31;
      Integer place = this.place;
      // place is last, so it is added without a final multiplication; subscription takes no part
      // in the hash.
      return result + (place == null ? 0 : place.hashCode());
   }

   @Override
   public String toString() {
      // subscription is not printed.
      return "UserPropertiesEntity(id=" + this.id + ", weight=" + this.weight + ", height=" + this.height + ", targetWeight=" + this.targetWeight + ", initialWeight=" + this.initialWeight + ", menuType=" + this.menuType + ", activityStatsSyncDate=" + this.activityStatsSyncDate + ", physicallyActivity=" + this.physicallyActivity + ", problemAreas=" + this.problemAreas + ", isOnboardingFinished=" + this.isOnboardingFinished + ", isDemoWorkoutPassed=" + this.isDemoWorkoutPassed + ", updatedAt=" + this.updatedAt + ", goal=" + this.goal + ", place=" + this.place + ')';
   }
}
