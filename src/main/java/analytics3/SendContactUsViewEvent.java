/*
 * Parameterless "send_contact_us_view" analytics event whose only parameter is the screen name
 * "contact_us". It is reached through INSTANCE.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class SendContactUsViewEvent extends AnalyticsEvent {
    public static final SendContactUsViewEvent INSTANCE = new SendContactUsViewEvent();

    private SendContactUsViewEvent() {
        super(
                "settings",
                "send_contact_us_view",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "contact_us")
                )
        );
    }
}
