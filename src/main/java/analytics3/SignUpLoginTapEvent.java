/*
 * Singleton analytics event sign_up_login_tap whose parameters are fixed as screen_name=login and
 * type=sign_up; instance is the only object.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SignUpLoginTapEvent extends AnalyticsEvent {
   public static final SignUpLoginTapEvent instance = new SignUpLoginTapEvent();

   private SignUpLoginTapEvent() {
      super("settings", "sign_up_login_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "login"), TuplesKt.to("type", "sign_up")));
   }
}
