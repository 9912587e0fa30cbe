/*
 * Groups daily menus under a week number, together with a total week count, as a value object
 * compared field by field.
 */
package app.menu.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeeklyMenu {
   private final int week;
   /**
    * Read only by equals, hashCode and toString, yet two menus differing only in this count are
    * unequal.
    */
   private final int weeksCount;
   private final List<DailyMenu> dailyMenus;

   /**
    * Only dailyMenus is null-checked; week and weeksCount take any int and are never compared to
    * each other.
    */
   public WeeklyMenu(int week, int weeksCount, List<DailyMenu> dailyMenus) {
      Intrinsics.checkNotNullParameter(dailyMenus, "dailyMenus");
      this.week = week;
      this.weeksCount = weeksCount;
      this.dailyMenus = dailyMenus;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeeklyMenu)) {
         return false;
      } else {
         WeeklyMenu menu = (WeeklyMenu)other;
         if (this.week != menu.week) {
            return false;
         } else if (this.weeksCount != menu.weeksCount) {
            return false;
         } else {
            return Intrinsics.areEqual(this.dailyMenus, menu.dailyMenus);
         }
      }
   }

   public final List<DailyMenu> getDailyMenus() {
      return this.dailyMenus;
   }

   public final int getWeek() {
      return this.week;
   }

   @Override
   public int hashCode() {
      // Folds week, weeksCount and the list hash with the multiplier 31: week 1, weeksCount 4 and
      // an empty list (hash 1) give (1 * 31 + 4) * 31 + 1 = 1086.
      return (Integer.hashCode(this.week) * 31 + Integer.hashCode(this.weeksCount)) * 31 + this.dailyMenus.hashCode();
   }

   @Override
   public String toString() {
      return "WeeklyMenu(week=" + this.week + ", weeksCount=" + this.weeksCount + ", dailyMenus=" + this.dailyMenus + ")";
   }
}
