/*
 * Value types for the paywall's plan rows. OnboardingPlanItems wraps the list of rows that
 * observePrices builds, and OnboardingPlanItem holds one row's title and description. Both compare
 * and hash by content, so two lists of rows with equal text are equal.
 */
package onboarding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPlanItems {
   private final List<OnboardingPlanItem> items;

   public OnboardingPlanItems(List<OnboardingPlanItem> items) {
      this.items = items;
   }

   public final List<OnboardingPlanItem> getItems() {
      return this.items;
   }

   /**
    * Intrinsics.areEqual is null-safe, so two wrappers holding null lists are equal. Otherwise
    * List.equals compares the lists element by element using OnboardingPlanItem.equals.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnboardingPlanItems)) {
         return false;
      } else {
         if (!Intrinsics.areEqual(this.items, ((OnboardingPlanItems) other).items)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.items.hashCode();
   }

   @Override
   public String toString() {
      return "OnboardingPlanItems(items=" + this.items + ")";
   }

   /**
    * The title may be null, because createPlanItem builds the lifetime row with only a
    * description.
    */
   public static final class OnboardingPlanItem {
      private final String title;
      private final String description;

      public OnboardingPlanItem(String title, String description) {
         this.title = title;
         this.description = description;
      }

      public final String getDescription() {
         return this.description;
      }

      public final String getTitle() {
         return this.title;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof OnboardingPlanItem)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.title, ((OnboardingPlanItem) other).title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.description, ((OnboardingPlanItem) other).description)) {
               return false;
            } else {
               return true;
            }
         }
      }

      /**
       * A null title hashes as 0. For example, a row with a null title and description d hashes to
       * d.hashCode(). Rows that are equal therefore hash equally.
       */
      @Override
      public int hashCode() {
         int titleHash;
         if (this.title == null) {
            titleHash = 0;
         } else {
            titleHash = this.title.hashCode();
         }

         return titleHash * 31 + this.description.hashCode();
      }

      @Override
      public String toString() {
         return "OnboardingPlanItem(title=" + this.title + ", description=" + this.description + ")";
      }
   }
}
