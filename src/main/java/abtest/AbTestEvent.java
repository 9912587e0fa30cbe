/*
 * Analytics event for one A/B test assignment. The key and value go to the parent as a two-entry
 * parameter map, along with the strings "test" and "ab_test". They are also kept as fields, so two
 * events with the same key and value compare equal and hash alike.
 */
package abtest;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AbTestEvent extends AnalyticsEvent {
   private final String abKey;
   private final String abValue;

   public AbTestEvent(String abKey, String abValue) {
      super("test", "ab_test", MapsKt.mapOf(TuplesKt.to("ab_key", abKey), TuplesKt.to("ab_value", abValue)));
      Intrinsics.checkNotNullParameter(abKey, "abKey");
      Intrinsics.checkNotNullParameter(abValue, "abValue");
      this.abKey = abKey;
      this.abValue = abValue;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AbTestEvent)) {
         return false;
      } else {
         AbTestEvent otherEvent = (AbTestEvent)other;
         if(!Intrinsics.areEqual(this.abKey, otherEvent.abKey)) {
            return false;
         } else if(!Intrinsics.areEqual(this.abValue, otherEvent.abValue)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as 31 * key hash + value hash, which matches equals because equals
      // compares exactly these two fields.
      return this.abKey.hashCode() * 31 + this.abValue.hashCode();
   }

   @Override
   public String toString() {
      return "AbTestEvent(abKey=" + this.abKey + ", abValue=" + this.abValue + ")";
   }
}
