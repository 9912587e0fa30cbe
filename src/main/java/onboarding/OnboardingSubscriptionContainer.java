/*
 * Holds the onboarding plan configuration: a map from plan period to product, and the current plan
 * period. getAvailableSkus switches on that period to return the three products the paywall shows
 * by position. planTypeOf converts a product back to its period, so the presenter can store the
 * period of whatever position the user picks. The plan type is the only mutable state. Because
 * equals and hashCode include it, a container's equality and hash change when
 * setSubscriptionPlanType is called.
 */
package onboarding;

import app.billing3.PlanPeriod;
import app.billing3.Product;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingSubscriptionContainer {
   private final Map<PlanPeriod, Product> subscriptionPlans;
   /**
    * The no-argument constructor sets this to YEARLY, and onPlanSelected switches it. Every
    * getAvailableSkus call reads it.
    */
   private PlanPeriod subscriptionPlanType;

   /**
    * Mask 3 sets both bits, so the instance gets the built-in period-to-product map and the plan
    * type YEARLY, and the null arguments are ignored.
    */
   public OnboardingSubscriptionContainer() {
      this(null, null, 3, null);
   }

   public OnboardingSubscriptionContainer(Map<PlanPeriod, ? extends Product> subscriptionPlans, PlanPeriod subscriptionPlanType) {
      this.subscriptionPlans = (Map<PlanPeriod, Product>) subscriptionPlans;
      this.subscriptionPlanType = subscriptionPlanType;
   }

   // Bit 1 of the mask selects the default plan map, bit 2 the default plan type.
   public OnboardingSubscriptionContainer(Map subscriptionPlans, PlanPeriod subscriptionPlanType, int mask, DefaultConstructorMarker marker) {
      // The built-in map links YEARLY, SIX_MONTHS, MONTHLY, WEEK, TREE_MONTHS and LIFE_TIME to one
      // product each, and YEARLY_WITH_GIFT has no entry. With mask 2 alone, the caller's map is
      // kept and only the plan type defaults.
      this((mask & 1) != 0
            ? MapsKt.mapOf(TuplesKt.to(PlanPeriod.YEARLY, Product.PlanProduct.WorkoutsYearly.INSTANCE), TuplesKt.to(PlanPeriod.SIX_MONTHS, Product.PlanProduct.WorkoutsSixMonths.INSTANCE),
            TuplesKt.to(PlanPeriod.MONTHLY, Product.PlanProduct.MenMonthly.INSTANCE), TuplesKt.to(PlanPeriod.WEEK, Product.PlanProduct.WorkoutsWeekly.INSTANCE),
            TuplesKt.to(PlanPeriod.TREE_MONTHS, Product.PlanProduct.BetterMenTwelveWeeks.INSTANCE), TuplesKt.to(PlanPeriod.LIFE_TIME, Product.LifetimeProduct.BetterMenLifetime.INSTANCE)) : subscriptionPlans,
            (mask & 2) != 0 ? PlanPeriod.YEARLY : subscriptionPlanType);
   }

   /**
    * Maps a product to its period by its concrete type: for example, BetterMenTwelveWeeks yields
    * TREE_MONTHS and BetterMenLifetime yields LIFE_TIME. Any other product, including null (which
    * matches no instanceof test), throws IllegalArgumentException.
    */
   public final PlanPeriod planTypeOf(Product skuItem) {
      PlanPeriod planType;
      if (skuItem instanceof Product.PlanProduct.WorkoutsYearly) {
         planType = PlanPeriod.YEARLY;
         return planType;
      } else if (skuItem instanceof Product.PlanProduct.WorkoutsSixMonths) {
         planType = PlanPeriod.SIX_MONTHS;
         return planType;
      } else if (skuItem instanceof Product.PlanProduct.MenMonthly) {
         planType = PlanPeriod.MONTHLY;
         return planType;
      } else if (skuItem instanceof Product.PlanProduct.BetterMenYearlyMainPlan) {
         planType = PlanPeriod.YEARLY_WITH_GIFT;
         return planType;
      } else if (skuItem instanceof Product.PlanProduct.WorkoutsWeekly) {
         planType = PlanPeriod.WEEK;
         return planType;
      } else if (skuItem instanceof Product.PlanProduct.BetterMenTwelveWeeks) {
         planType = PlanPeriod.TREE_MONTHS;
         return planType;
      } else if (skuItem instanceof Product.LifetimeProduct.BetterMenLifetime) {
         planType = PlanPeriod.LIFE_TIME;
         return planType;
      } else {
         throw new IllegalArgumentException("Unsupported argument: " + skuItem + '!');
      }
   }

   /**
    * Every supported period returns the same three products in the same order: 0 WorkoutsWeekly, 1
    * BetterMenTwelveWeeks, 2 BetterMenLifetime. Callers index into these positions.
    */
   public final List<Product> getAvailableSkus() {
      List<Product> skus;
      // Switching on a null plan type throws NullPointerException, and the two-argument
      // constructor accepts null.
      switch (this.subscriptionPlanType) {
      case YEARLY:
      case MONTHLY:
         skus = CollectionsKt.listOf(new Product[]{Product.PlanProduct.WorkoutsWeekly.INSTANCE, Product.PlanProduct.BetterMenTwelveWeeks.INSTANCE, Product.LifetimeProduct.BetterMenLifetime.INSTANCE});
         break;
      case SIX_MONTHS:
         skus = CollectionsKt.listOf(new Product[]{Product.PlanProduct.WorkoutsWeekly.INSTANCE, Product.PlanProduct.BetterMenTwelveWeeks.INSTANCE, Product.LifetimeProduct.BetterMenLifetime.INSTANCE});
         break;
      // Only YEARLY_WITH_GIFT is rejected. After it is set, any presenter call that indexes
      // positions fails with IllegalStateException, for example onContinueClicked without a prior
      // choice.
      case YEARLY_WITH_GIFT:
         throw new IllegalStateException("This plan type does not support subscription choice");
      default:
         skus = CollectionsKt.listOf(new Product[]{Product.PlanProduct.WorkoutsWeekly.INSTANCE, Product.PlanProduct.BetterMenTwelveWeeks.INSTANCE, Product.LifetimeProduct.BetterMenLifetime.INSTANCE});
      }

      return skus;
   }

   /**
    * There is no validation here: YEARLY_WITH_GIFT or null is accepted and only fails at the next
    * getAvailableSkus call.
    */
   public final void setSubscriptionPlanType(PlanPeriod subscriptionPlanType) {
      this.subscriptionPlanType = subscriptionPlanType;
   }

   /**
    * Compares the map by content and the plan type by identity, which is exact for enum constants.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnboardingSubscriptionContainer)) {
         return false;
      } else {
         if (!Intrinsics.areEqual(this.subscriptionPlans, ((OnboardingSubscriptionContainer) other).subscriptionPlans)) {
            return false;
         } else if (this.subscriptionPlanType != ((OnboardingSubscriptionContainer) other).subscriptionPlanType) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.subscriptionPlans.hashCode() * 31 + this.subscriptionPlanType.hashCode();
   }

   @Override
   public String toString() {
      return "OnboardingSubscriptionContainer(subscriptionPlans=" + this.subscriptionPlans + ", subscriptionPlanType=" + this.subscriptionPlanType + ")";
   }
}
