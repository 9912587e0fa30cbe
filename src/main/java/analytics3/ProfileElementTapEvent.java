package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;
import wm.k_2;

/**
 * Profile tap event carrying which parameter was tapped. Only parameter varies, so equals and
 * hashCode use it alone.
 */
public final class ProfileElementTapEvent extends AnalyticsEvent {
   private final String parameter;

   public ProfileElementTapEvent(String parameter) {
      super("settings", "profile_element_tap", c0_2.f(t_2.a("screen_name", "profile_screen"), t_2.a("parameter", parameter)));
      k_2.g(parameter, "parameter");
      this.parameter = parameter;
   }

   public String toString() {
      return "ProfileElementTapEvent(parameter=" + this.parameter + ")";
   }

   public int hashCode() {
      return this.parameter.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProfileElementTapEvent) {
            ProfileElementTapEvent that = (ProfileElementTapEvent)other;
            if (k_2.b(this.parameter, that.parameter)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
