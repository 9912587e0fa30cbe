/*
 * Immutable value holder for one finished workout record, with equality, hashing and text form
 * covering all six fields. Only duration is checked for null; rate may be null and is compared and
 * hashed in a null-aware way.
 */
package app.workout5;

import kotlin.jvm.internal.Intrinsics;

public final class FinishedWorkoutEntity {
   private final long id;
   private final long programId;
   private final long workoutId;
   private final Integer rate;
   private final String duration;
   private final int createdAt;

   public FinishedWorkoutEntity(long id, long programId, long workoutId, Integer rate, String duration, int createdAt) {
      // Rejects a null duration at construction, which lets hashCode call duration.hashCode()
      // without its own null check.
      Intrinsics.checkNotNullParameter(duration, "duration");
      this.id = id;
      this.programId = programId;
      this.workoutId = workoutId;
      this.rate = rate;
      this.duration = duration;
      this.createdAt = createdAt;
   }

   public final int getCreatedAt() {
      return this.createdAt;
   }

   public final String getDuration() {
      return this.duration;
   }

   public final long getId() {
      return this.id;
   }

   public final long getProgramId() {
      return this.programId;
   }

   public final Integer getRate() {
      return this.rate;
   }

   public final long getWorkoutId() {
      return this.workoutId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FinishedWorkoutEntity)) {
         return false;
      } else {
         FinishedWorkoutEntity entity = (FinishedWorkoutEntity) other;
         if (this.id != entity.id) {
            return false;
         } else if (this.programId != entity.programId) {
            return false;
         } else if (this.workoutId != entity.workoutId) {
            return false;
         } else if (!Intrinsics.areEqual(this.rate, entity.rate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.duration, entity.duration)) {
            return false;
         } else {
            return this.createdAt == entity.createdAt;
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = Long.hashCode(this.id);
      int programHash = Long.hashCode(this.programId);
      int workoutHash = Long.hashCode(this.workoutId);
      int rateHash;
      // A null rate contributes 0, consistent with equals treating two null rates as equal.
      if (this.rate == null) {
         rateHash = 0;
      } else {
         rateHash = this.rate.hashCode();
      }

      // Folds the fields in declaration order with multiplier 31, wrapping on int overflow. For id
      // 1, programId 2, workoutId 3 and a null rate: 1*31+2=33, 33*31+3=1026, 1026*31+0=31806; the
      // duration hash and createdAt are then folded in the same way.
      return ((((idHash * 31 + programHash) * 31 + workoutHash) * 31 + rateHash) * 31 + this.duration.hashCode()) * 31 + this.createdAt;
   }

   @Override
   public String toString() {
      return "FinishedWorkoutEntity(id=" + this.id + ", programId=" + this.programId + ", workoutId=" + this.workoutId + ", rate=" + this.rate + ", duration=" + this.duration + ", createdAt=" + this.createdAt + ')';
   }
}
