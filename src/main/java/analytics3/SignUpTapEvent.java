/*
 * Analytics event sign_up_tap carrying a type string, placed in the map beside screen_name=sign_up
 * and kept in a field. equals, hashCode and toString depend on type alone.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpTapEvent extends AnalyticsEvent {
   private final String type;

   public SignUpTapEvent(String type) {
      super("settings", "sign_up_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "sign_up"), TuplesKt.to("type", type)));
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
   }

   public String toString() {
      return "SignUpTapEvent(type=" + this.type + ")";
   }

   public int hashCode() {
      return this.type.hashCode();
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another SignUpTapEvent with an equal type
      // matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof SignUpTapEvent) {
            SignUpTapEvent that = (SignUpTapEvent)other;
            if (Intrinsics.areEqual(this.type, that.type)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
