package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Login event whose type is the only varying value, so equality rests on it alone.
 */
public final class LoginTapEvent extends AnalyticsEvent {
   private final String type;

   public LoginTapEvent(String type) {
      super("settings", "login_tap", c0_2.f(t_2.a("screen_name", "login"), t_2.a("type", type)));
      k_2.g(type, "type");
      this.type = type;
   }

   public String toString() {
      return "LoginTapEvent(type=" + this.type + ")";
   }

   public int hashCode() {
      return this.type.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LoginTapEvent) {
            LoginTapEvent that = (LoginTapEvent)other;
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
