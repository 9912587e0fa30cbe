/*
 * Builds the failed_video_loading_view event in the programs group. It carries a single
 * error_message parameter and no screen_name, and equals, hashCode and toString depend on that
 * message alone.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FailedVideoLoadingViewEvent extends AnalyticsEvent {
    private final String errorMessage;

    public FailedVideoLoadingViewEvent(String errorMessage) {
        // A null message is put into the map first and is rejected by the check only after the
        // superclass constructor has run.
        super("programs", "failed_video_loading_view", MapsKt.mapOf(TuplesKt.to("error_message", errorMessage)));
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedVideoLoadingViewEvent)) return false;
        FailedVideoLoadingViewEvent failedVideoLoadingViewEvent = (FailedVideoLoadingViewEvent) other;
        if (!Intrinsics.areEqual(this.errorMessage, failedVideoLoadingViewEvent.errorMessage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, because equal messages give equal hashes.
        return this.errorMessage.hashCode();
    }

    @Override
    public String toString() {
        return "FailedVideoLoadingViewEvent(errorMessage=" + this.errorMessage + ")";
    }
}
