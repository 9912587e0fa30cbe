/*
 * Single analytics event named sign_up_login_tap that reuses the login screen name with type fixed
 * to sign_up, so only INSTANCE is needed.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SignUpLoginTapEvent extends AnalyticsEvent {
    public static final SignUpLoginTapEvent INSTANCE = new SignUpLoginTapEvent();

    private SignUpLoginTapEvent() {
        super(
                "onboarding",
                "sign_up_login_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "login"), TuplesKt.to("type", "sign_up")));
    }
}
