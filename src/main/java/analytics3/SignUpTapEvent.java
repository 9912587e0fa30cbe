package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Sign-up event whose type is the only varying value, so equality rests on it alone.
 */
public final class SignUpTapEvent extends AnalyticsEvent {
   private final String type;

   public SignUpTapEvent(String type) {
      super("settings", "sign_up_tap", c0_2.f(t_2.a("screen_name", "sign_up"), t_2.a("type", type)));
      k_2.g(type, "type");
      this.type = type;
   }

   public String toString() {
      return "SignUpTapEvent(type=" + this.type + ")";
   }

   public int hashCode() {
      return this.type.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SignUpTapEvent) {
            SignUpTapEvent that = (SignUpTapEvent)other;
            if (k_2.b(this.type, that.type)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
