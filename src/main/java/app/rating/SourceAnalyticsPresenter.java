/*
 * Sends analytics for a feedback prompt, picking the tracker variant that matches the prompt's
 * origin: PROFILE uses the One events, SETTINGS the Two events and WORKOUT the Three events. This
 * holds for open, close, negative and positive. It also writes preferences. An open from PROFILE
 * stores the Clock's current time as the moment feedback was shown. Any positive answer marks
 * positive feedback as received, whatever the origin. An origin with no case in a switch logs
 * nothing.
 */
package app.rating;

import app.base.BasePresenter;
import app.feedback2.FeedbackOrigin;
import app.prefs.AppPreferences;
import app.ui.util.Clock;

import kotlin.jvm.internal.Intrinsics;

public final class SourceAnalyticsPresenter extends BasePresenter<Object> {

    private final StartScreenTracker analytics;
    private final AppPreferences preference;
    private final Clock timeProvider;

    public SourceAnalyticsPresenter(StartScreenTracker analytics, AppPreferences preference, Clock timeProvider) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.analytics = analytics;
        this.preference = preference;
        this.timeProvider = timeProvider;
    }

    public final void trackClose(FeedbackOrigin source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // For example, closing a prompt opened from SETTINGS logs trackCloseTwo, which is a
        // "close" tap in the analytics3 event family.
        switch (source) {
            case SETTINGS: {
                analytics.trackCloseTwo();
                break;
            }
            case PROFILE: {
                analytics.trackCloseOne();
                break;
            }
            case WORKOUT: {
                analytics.trackCloseThree();
                break;
            }
        }
    }

    public final void trackScreenOpen(FeedbackOrigin source) {
        Intrinsics.checkNotNullParameter(source, "source");
        switch (source) {
            case SETTINGS: {
                analytics.trackDefaultTwo();
                break;
            }
            case PROFILE: {
                analytics.trackDefaultOne();
                break;
            }
            case WORKOUT: {
                analytics.trackDefaultThree();
                break;
            }
        }
        // Only a prompt shown from the profile records when it was last shown
        if (source == FeedbackOrigin.PROFILE) {
            // The time comes from the injected Clock, not the system clock directly.
            preference.setFeedbackShownTimestamp(timeProvider.nowMillis());
        }
    }

    public final void trackNegative(FeedbackOrigin source) {
        Intrinsics.checkNotNullParameter(source, "source");
        switch (source) {
            case SETTINGS: {
                analytics.trackNegativeTwo();
                break;
            }
            case PROFILE: {
                analytics.trackNegativeOne();
                break;
            }
            case WORKOUT: {
                analytics.trackNegativeThree();
                break;
            }
        }
    }

    public final void trackPositive(FeedbackOrigin source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Set before the switch, so the flag is written for every origin, even one that has no
        // matching analytics case.
        preference.setPositiveFeedbackReceived();
        switch (source) {
            case SETTINGS: {
                analytics.trackPositiveTwo();
                break;
            }
            case PROFILE: {
                analytics.trackPositiveOne();
                break;
            }
            case WORKOUT: {
                analytics.trackPositiveThree();
                break;
            }
        }
    }

}
