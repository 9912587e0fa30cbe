/*
 * Single analytics event for viewing the success_sign_up screen; its fixed parameters let the
 * private constructor limit it to INSTANCE.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SuccessSignUpScreenViewEvent extends AnalyticsEvent {
    public static final SuccessSignUpScreenViewEvent INSTANCE = new SuccessSignUpScreenViewEvent();

    private SuccessSignUpScreenViewEvent() {
        super(
                "onboarding",
                "success_sign_up_screen_view",
                MapsKt.mapOf(TuplesKt.to("screen_name", "success_sign_up")));
    }
}
