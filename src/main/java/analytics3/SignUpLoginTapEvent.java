package analytics3;

import analytics2.AnalyticsEvent;
import lm.t_2;
import mm.c0_2;

public final class SignUpLoginTapEvent extends AnalyticsEvent {
   public static final SignUpLoginTapEvent instance = new SignUpLoginTapEvent();

   private SignUpLoginTapEvent() {
      // Both parameters are fixed: screen "login" with type "sign_up".
      super("settings", "sign_up_login_tap", c0_2.f(t_2.a("screen_name", "login"), t_2.a("type", "sign_up")));
   }
}
