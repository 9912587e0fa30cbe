/*
 * Immutable counters of a user's activity: days used, calories burned and finished workouts as
 * ints, and an elapsed time held as a nullable String. No argument is null-checked, and all four
 * fields decide equality and the hash.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticEntity {
   private final int usedDays;
   private final int caloriesBurned;
   private final int finishedWorkouts;
   /**
    * Stored as a String and compared as text, not as a duration.
    */
   private final String elapsedTime;

   public StatisticEntity(int usedDays, int caloriesBurned, int finishedWorkouts, String elapsedTime) {
      this.usedDays = usedDays;
      this.caloriesBurned = caloriesBurned;
      this.finishedWorkouts = finishedWorkouts;
      this.elapsedTime = elapsedTime;
   }

   public final int getCaloriesBurned() {
      return this.caloriesBurned;
   }

   public final String getElapsedTime() {
      return this.elapsedTime;
   }

   public final int getFinishedWorkouts() {
      return this.finishedWorkouts;
   }

   public final int getUsedDays() {
      return this.usedDays;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatisticEntity)) {
         return false;
      } else {
         StatisticEntity that = (StatisticEntity)other;
         if (this.usedDays != that.usedDays) {
            return false;
         } else if (this.caloriesBurned != that.caloriesBurned) {
            return false;
         } else if (this.finishedWorkouts != that.finishedWorkouts) {
            return false;
         } else {
            // elapsedTime is compared last, and two nulls count as equal.
            return Intrinsics.areEqual(this.elapsedTime, that.elapsedTime);
         }
      }
   }

   @Override
   public int hashCode() {
      // The three ints hash as themselves. Example: counts (1, 2, 3) with a null elapsedTime give
      // ((1*31+2)*31+3)*31 + 0 = 31806.
      int usedDaysHash = this.usedDays;
      int caloriesBurnedHash = this.caloriesBurned;
      int finishedWorkoutsHash = this.finishedWorkouts;
      String elapsedTime = this.elapsedTime;
      int elapsedTimeHash;
      if (elapsedTime == null) {
         elapsedTimeHash = 0;
      } else {
         elapsedTimeHash = elapsedTime.hashCode();
      }

      return ((usedDaysHash * 31 + caloriesBurnedHash) * 31 + finishedWorkoutsHash) * 31 + elapsedTimeHash;
   }

   @Override
   public String toString() {
      return "StatisticEntity(usedDays=" + this.usedDays + ", caloriesBurned=" + this.caloriesBurned + ", finishedWorkouts=" + this.finishedWorkouts + ", elapsedTime=" + this.elapsedTime + ')';
   }
}
