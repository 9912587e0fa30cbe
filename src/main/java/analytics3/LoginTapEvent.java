/*
 * Analytics event login_tap whose type string fills both the type parameter, next to
 * screen_name=login, and a field. Equality, hashing and toString depend on type alone.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTapEvent extends AnalyticsEvent {
   private final String type;

   public LoginTapEvent(String type) {
      super("settings", "login_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "login"), TuplesKt.to("type", type)));
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
   }

   public String toString() {
      return "LoginTapEvent(type=" + this.type + ")";
   }

   public int hashCode() {
      return this.type.hashCode();
   }

   public boolean equals(Object other) {
      // Identity returns true at once; otherwise only another LoginTapEvent with an equal type
      // matches, and instanceof rejects null.
      if (this != other) {
         if (other instanceof LoginTapEvent) {
            LoginTapEvent that = (LoginTapEvent)other;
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
