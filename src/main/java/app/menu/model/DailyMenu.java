/*
 * Holds the dishes for one numbered day as a value object whose equality, hash and text form all
 * derive from the day number and the dish list.
 */
package app.menu.model;

import com.jalvivo.bettermen.data.network.response.food.DishModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyMenu {
   private final int day;
   private final List<DishModel> dishes;

   /**
    * Only the list is null-checked, and day accepts any int. The list is stored as given, so later
    * changes to it change equals and hashCode.
    */
   public DailyMenu(int day, List<DishModel> dishes) {
      Intrinsics.checkNotNullParameter(dishes, "dishes");
      this.day = day;
      this.dishes = dishes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyMenu)) {
         return false;
      } else {
         DailyMenu menu = (DailyMenu)other;
         if (this.day != menu.day) {
            return false;
         } else {
            // Intrinsics.areEqual is a null-safe equals, so this follows List.equals, comparing
            // elements pairwise in order.
            return Intrinsics.areEqual(this.dishes, menu.dishes);
         }
      }
   }

   public final int getDay() {
      return this.day;
   }

   public final List<DishModel> getDishes() {
      return this.dishes;
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself; for day 2 and an empty list, whose hash is 1,
      // this gives 2 * 31 + 1 = 63.
      return Integer.hashCode(this.day) * 31 + this.dishes.hashCode();
   }

   @Override
   public String toString() {
      return "DailyMenu(day=" + this.day + ", dishes=" + this.dishes + ")";
   }
}
