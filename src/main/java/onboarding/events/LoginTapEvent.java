/*
 * Analytics event for a login tap in the onboarding category, carrying a fixed screen name and the
 * caller's type string in its parameter map. Equality and hashing use only that type.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTapEvent extends AnalyticsEvent {
    private final String type;

    public LoginTapEvent(
            String type) {
        super(
                "onboarding",
                "login_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "login"), TuplesKt.to("type", type)));
        // Throws on a null type, so toString, equals and hashCode can use the field without a null
        // check.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public String toString() {
        return "LoginTapEvent(type=" + this.type + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginTapEvent)) {
            return false;
        }
        LoginTapEvent event = (LoginTapEvent)other;
        if (!Intrinsics.areEqual(this.type, event.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }
}
