/*
 * Builds the "send_contact_us_select_tap" analytics event under "settings", with screen name
 * "contact_us" and the caller's result string as parameters. The result is also stored, so events
 * with the same result are equal, share a hash code and print alike.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SendContactUsSelectTapEvent extends AnalyticsEvent {
    private final String result;

    public SendContactUsSelectTapEvent(String result) {
        super(
                "settings",
                "send_contact_us_select_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "contact_us"),
                        TuplesKt.to("result", result)
                )
        );
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendContactUsSelectTapEvent)) {
            return false;
        }
        SendContactUsSelectTapEvent other = (SendContactUsSelectTapEvent) o;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only result feeds the hash, as in equals.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "SendContactUsSelectTapEvent(result=" + this.result + ")";
    }
}
