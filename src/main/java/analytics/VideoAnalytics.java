package analytics;

import app.analytics.events2.FailedVideoLoadingViewEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics of the exercise videos: a failed load is logged with the player's error text.
 */
public final class VideoAnalytics {
    private final Analytics analytics;

    public VideoAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void trackVideoError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.analytics.logEvent2(new FailedVideoLoadingViewEvent(errorMessage));
    }
}
